/*
 * Dagger module supplying the record screen's view and model under their contract types.
 */
package cn.talravo.module_live.di.module

import cn.talravo.module_live.mvp.contract.LiveRecordContract
import cn.talravo.module_live.mvp.model.LiveRecordModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LiveRecordModule(private val view: LiveRecordContract.View) {

    /**
     * Returns the view passed at construction.
     */
    @ActivityScope
    @Provides
    fun provideLiveRecordView(): LiveRecordContract.View {
        return view
    }

    /**
     * Exposes the LiveRecordModel that Dagger supplies as the Model, once per component.
     */
    @ActivityScope
    @Provides
    fun provideLiveRecordModel(model: LiveRecordModel): LiveRecordContract.Model {
        return model
    }

}
