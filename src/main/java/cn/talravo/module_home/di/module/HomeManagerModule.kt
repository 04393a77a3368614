/*
 * A Dagger module that supplies the view given at construction and binds HomeManagerContract.Model
 * to HomeManagerModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.HomeManagerContract
import cn.talravo.module_home.mvp.model.HomeManagerModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class HomeManagerModule(private val view: HomeManagerContract.View) {

    @ActivityScope
    @Provides
    fun provideHomeManagerView(): HomeManagerContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideHomeManagerModel(model: HomeManagerModel): HomeManagerContract.Model {
        return model
    }

}
