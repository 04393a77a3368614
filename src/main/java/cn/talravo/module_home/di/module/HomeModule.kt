/*
 * A Dagger module that supplies the view given at construction and binds HomeContract.Model to
 * HomeModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.HomeContract
import cn.talravo.module_home.mvp.model.HomeModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class HomeModule(private val view: HomeContract.View) {

    @ActivityScope
    @Provides
    fun provideHomeView(): HomeContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideHomeModel(model: HomeModel): HomeContract.Model {
        return model
    }

}
