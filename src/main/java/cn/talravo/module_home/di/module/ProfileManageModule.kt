/*
 * A Dagger module that supplies the view given at construction and binds
 * ProfileManageContract.Model to ProfileManageModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.ProfileManageContract
import cn.talravo.module_home.mvp.model.ProfileManageModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ProfileManageModule(private val view: ProfileManageContract.View) {

    @ActivityScope
    @Provides
    fun provideProfileManageView(): ProfileManageContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideProfileManageModel(model: ProfileManageModel): ProfileManageContract.Model {
        return model
    }

}
