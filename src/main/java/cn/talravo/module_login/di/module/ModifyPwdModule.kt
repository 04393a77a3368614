/*
 * Dagger module for the modify-password screen: it returns the view handed to its constructor and
 * exposes ModifyPwdModel from the graph as ModifyPwdContract.Model, each kept once per component
 * under ActivityScope.
 */
package cn.talravo.module_login.di.module

import cn.talravo.module_login.mvp.contract.ModifyPwdContract
import cn.talravo.module_login.mvp.model.ModifyPwdModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ModifyPwdModule(private val view: ModifyPwdContract.View) {
    @ActivityScope
    @Provides
    fun provideModifyPwdView(): ModifyPwdContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModifyPwdModel(model: ModifyPwdModel): ModifyPwdContract.Model {
        return model
    }
}
