/*
 * Dagger module for the modify-phone screen: it returns the view handed to its constructor and
 * exposes ModifyPhoneModel from the graph as ModifyPhoneContract.Model, each kept once per
 * component under ActivityScope.
 */
package cn.talravo.module_login.di.module

import cn.talravo.module_login.mvp.contract.ModifyPhoneContract
import cn.talravo.module_login.mvp.model.ModifyPhoneModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ModifyPhoneModule(private val view: ModifyPhoneContract.View) {
    @ActivityScope
    @Provides
    fun provideModifyPhoneView(): ModifyPhoneContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModifyPhoneModel(model: ModifyPhoneModel): ModifyPhoneContract.Model {
        return model
    }
}
