/*
 * A Dagger module that supplies the view given at construction and binds EditContract.Model to
 * EditModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.EditContract
import cn.talravo.module_home.mvp.model.EditModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class EditModule(private val view: EditContract.View) {

    @ActivityScope
    @Provides
    fun provideEditView(): EditContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideEditModel(model: EditModel): EditContract.Model {
        return model
    }

}
