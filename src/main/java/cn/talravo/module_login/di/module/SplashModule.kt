/*
 * Dagger module for the splash screen: it returns the view handed to its constructor and exposes
 * SplashModel from the graph as SplashContract.Model, each kept once per component under
 * ActivityScope.
 */
package cn.talravo.module_login.di.module

import cn.talravo.module_login.mvp.contract.SplashContract
import cn.talravo.module_login.mvp.model.SplashModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class SplashModule(private val view: SplashContract.View) {
    @ActivityScope
    @Provides
    fun provideSplashView(): SplashContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideSplashModel(model: SplashModel): SplashContract.Model {
        return model
    }
}
