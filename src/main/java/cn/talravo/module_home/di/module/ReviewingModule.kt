/*
 * A Dagger module that supplies the view given at construction and binds ReviewingContract.Model
 * to ReviewingModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.ReviewingContract
import cn.talravo.module_home.mvp.model.ReviewingModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ReviewingModule(private val view: ReviewingContract.View) {

    @ActivityScope
    @Provides
    fun provideReviewingView(): ReviewingContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideReviewingModel(model: ReviewingModel): ReviewingContract.Model {
        return model
    }

}
