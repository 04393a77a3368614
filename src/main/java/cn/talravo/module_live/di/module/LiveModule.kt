/*
 * Dagger module supplying the live screen's view and model under their contract types.
 */
package cn.talravo.module_live.di.module

import cn.talravo.module_live.mvp.contract.LiveContract
import cn.talravo.module_live.mvp.model.LiveModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LiveModule(private val view: LiveContract.View) {

    /**
     * Returns the view passed at construction.
     */
    @ActivityScope
    @Provides
    fun provideLiveView(): LiveContract.View {
        return view
    }

    /**
     * Exposes the LiveModel that Dagger supplies as the Model, once per component.
     */
    @ActivityScope
    @Provides
    fun provideLiveModel(model: LiveModel): LiveContract.Model {
        return model
    }

}
