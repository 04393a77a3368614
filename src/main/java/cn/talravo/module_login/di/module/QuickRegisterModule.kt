/*
 * Dagger module for the quick-register screen: it returns the view handed to its constructor and
 * exposes QuickRegisterModel from the graph as QuickRegisterContract.Model, each kept once per
 * component under ActivityScope.
 */
package cn.talravo.module_login.di.module

import cn.talravo.module_login.mvp.contract.QuickRegisterContract
import cn.talravo.module_login.mvp.model.QuickRegisterModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class QuickRegisterModule(private val view: QuickRegisterContract.View) {
    @ActivityScope
    @Provides
    fun provideQuickRegisterView(): QuickRegisterContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideQuickRegisterModel(model: QuickRegisterModel): QuickRegisterContract.Model {
        return model
    }
}
