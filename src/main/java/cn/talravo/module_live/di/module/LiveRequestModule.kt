/*
 * Dagger module supplying the request screen's view and model under their contract types.
 */
package cn.talravo.module_live.di.module

import cn.talravo.module_live.mvp.contract.LiveRequestContract
import cn.talravo.module_live.mvp.model.LiveRequestModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LiveRequestModule(private val view: LiveRequestContract.View) {

    /**
     * Returns the view passed at construction.
     */
    @ActivityScope
    @Provides
    fun provideLiveRequestView(): LiveRequestContract.View {
        return view
    }

    /**
     * Exposes the LiveRequestModel that Dagger supplies as the Model, once per component.
     */
    @ActivityScope
    @Provides
    fun provideLiveRequestModel(model: LiveRequestModel): LiveRequestContract.Model {
        return model
    }

}
