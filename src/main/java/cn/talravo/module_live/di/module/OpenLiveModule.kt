/*
 * Supplies the screen's view and model to Dagger. The view is the instance passed into the
 * constructor, and the model binding maps the contract to the injectable OpenLiveModel.
 */
package cn.talravo.module_live.di.module

import cn.talravo.module_live.mvp.contract.OpenLiveContract
import cn.talravo.module_live.mvp.model.OpenLiveModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class OpenLiveModule(private val view: OpenLiveContract.View) {
    @ActivityScope
    @Provides
    fun provideOpenLiveView(): OpenLiveContract.View {
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideOpenLiveModel(model: OpenLiveModel):OpenLiveContract.Model {
        return model
    }
}
