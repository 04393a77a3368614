/*
 * A Dagger module that supplies the view given at construction and binds
 * ServeProjectContract.Model to ServeProjectModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.ServeProjectContract
import cn.talravo.module_home.mvp.model.ServeProjectModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ServeProjectModule(private val view: ServeProjectContract.View) {

    @ActivityScope
    @Provides
    fun provideServeProjectView(): ServeProjectContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideServeProjectModel(model: ServeProjectModel): ServeProjectContract.Model {
        return model
    }

}
