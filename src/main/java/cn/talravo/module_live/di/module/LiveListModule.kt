/*
 * Dagger module supplying the list screen's view and model under their contract types.
 */
package cn.talravo.module_live.di.module

import cn.talravo.module_live.mvp.contract.LiveListContract
import cn.talravo.module_live.mvp.model.LiveListModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LiveListModule(private val view: LiveListContract.View) {

    /**
     * Returns the view passed at construction.
     */
    @ActivityScope
    @Provides
    fun provideLiveListView(): LiveListContract.View {
        return view
    }

    /**
     * Exposes the LiveListModel that Dagger supplies as the Model, once per component.
     */
    @ActivityScope
    @Provides
    fun provideLiveListModel(model: LiveListModel): LiveListContract.Model {
        return model
    }

}
