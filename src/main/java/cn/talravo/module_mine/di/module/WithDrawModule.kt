/*
 * Wires the withdrawal screen for Dagger: the constructor's view and a Dagger-built model are both
 * offered through their contract types.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.WithDrawContract
import cn.talravo.module_mine.mvp.model.WithDrawModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class WithDrawModule(private val view: WithDrawContract.View) {

    @ActivityScope
    @Provides
    fun provideWithDrawView(): WithDrawContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideWithDrawModel(model: WithDrawModel): WithDrawContract.Model{
        return model
    }

}
