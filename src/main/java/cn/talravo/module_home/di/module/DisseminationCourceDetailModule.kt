/*
 * A Dagger module that supplies the screen's view, passed in when the module is constructed, and
 * binds the contract's Model interface to DisseminationCourceDetailModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.DisseminationCourceDetailContract
import cn.talravo.module_home.mvp.model.DisseminationCourceDetailModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class DisseminationCourceDetailModule(private val view: DisseminationCourceDetailContract.View) {

    @ActivityScope
    @Provides
    fun provideDisseminationCourceDetailView(): DisseminationCourceDetailContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter and exposes it as the contract type, one instance per
     * component because of the scope.
     */
    @ActivityScope
    @Provides
    fun provideDisseminationCourceDetailModel(model: DisseminationCourceDetailModel): DisseminationCourceDetailContract.Model {
        return model
    }

}
