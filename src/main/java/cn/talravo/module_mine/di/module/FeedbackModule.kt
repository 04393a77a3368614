/*
 * Hands the feedback screen's view and model to Dagger under the activity scope.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.FeedbackContract
import cn.talravo.module_mine.mvp.model.FeedbackModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class FeedbackModule(private val view: FeedbackContract.View) {

    @ActivityScope
    @Provides
    fun provideFeedbackView(): FeedbackContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideFeedbackModel(model: FeedbackModel): FeedbackContract.Model{
        return model
    }

}
