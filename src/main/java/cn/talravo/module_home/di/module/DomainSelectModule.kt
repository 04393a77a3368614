/*
 * A Dagger module that supplies the view given at construction and binds
 * DomainSelectContract.Model to DomainSelectModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.DomainSelectContract
import cn.talravo.module_home.mvp.model.DomainSelectModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class DomainSelectModule(private val view: DomainSelectContract.View) {

    @ActivityScope
    @Provides
    fun provideDomainSelectView(): DomainSelectContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideDomainSelectModel(model: DomainSelectModel): DomainSelectContract.Model {
        return model
    }

}
