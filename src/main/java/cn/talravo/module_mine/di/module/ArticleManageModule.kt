/*
 * Supplies the article management screen's view and model to a Dagger component; both bindings
 * carry the activity scope, so each is created once per component and shared within it.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.ArticleManageContract
import cn.talravo.module_mine.mvp.model.ArticleManageModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ArticleManageModule(private val view: ArticleManageContract.View) {

    @ActivityScope
    @Provides
    fun provideArticleManageView(): ArticleManageContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideArticleManageModel(model: ArticleManageModel): ArticleManageContract.Model{
        return model
    }

}
