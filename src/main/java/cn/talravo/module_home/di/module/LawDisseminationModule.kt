/*
 * A Dagger module that supplies the view given at construction and binds
 * LawDisseminationContract.Model to LawDisseminationModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.LawDisseminationContract
import cn.talravo.module_home.mvp.model.LawDisseminationModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LawDisseminationModule(private val view: LawDisseminationContract.View) {

    @ActivityScope
    @Provides
    fun provideLawDisseminationView(): LawDisseminationContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter and returns it as the contract type, one instance per
     * component.
     */
    @ActivityScope
    @Provides
    fun provideLawDisseminationModel(model: LawDisseminationModel): LawDisseminationContract.Model {
        return model
    }

}
