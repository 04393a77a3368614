/*
 * Dagger module for the login screen: it returns the view handed to its constructor and exposes
 * LoginModel from the graph as LoginContract.Model, each kept once per component under
 * ActivityScope.
 */
package cn.talravo.module_login.di.module

import cn.talravo.module_login.mvp.contract.LoginContract
import cn.talravo.module_login.mvp.model.LoginModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LoginModule(private val view: LoginContract.View) {
    @ActivityScope
    @Provides
    fun provideLoginView(): LoginContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideLoginModel(model: LoginModel): LoginContract.Model {
        return model
    }
}
