/*
 * Dagger module supplying the capture screen's view and model under their contract types.
 */
package cn.talravo.module_live.di.module

import cn.talravo.module_live.mvp.contract.LiveCaptureContract
import cn.talravo.module_live.mvp.model.LiveCaptureModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LiveCaptureModule(private val view: LiveCaptureContract.View) {

    /**
     * Returns the view passed at construction.
     */
    @ActivityScope
    @Provides
    fun provideLiveCaptureView(): LiveCaptureContract.View {
        return view
    }

    /**
     * Exposes the LiveCaptureModel that Dagger supplies as the Model, once per component.
     */
    @ActivityScope
    @Provides
    fun provideLiveCaptureModel(model: LiveCaptureModel): LiveCaptureContract.Model {
        return model
    }

}
