/*
 * Hands out the view given at construction and binds MainModel as the contract model, each cached
 * once per activity scope.
 */
package cn.talravo.lawyer.di.module

import cn.talravo.lawyer.mvp.contract.MainContract
import cn.talravo.lawyer.mvp.model.MainModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: MainContract.View) {

    @ActivityScope
    @Provides
    fun provideMainView(): MainContract.View = view

    @ActivityScope
    @Provides
    fun provideMainModel(model: MainModel): MainContract.Model = model

}
