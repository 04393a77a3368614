/*
 * Provides the publish article view and model for injection; the view comes from the module's
 * constructor, while Dagger constructs the model and hands it back behind the contract interface.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.PublishArticleContract
import cn.talravo.module_mine.mvp.model.PublishArticleModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class PublishArticleModule(private val view: PublishArticleContract.View) {

    @ActivityScope
    @Provides
    fun providePublishArticleView(): PublishArticleContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun providePublishArticleModel(model: PublishArticleModel): PublishArticleContract.Model{
        return model
    }

}
