/*
 * Supplies CommentListComponent with the CommentList contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.CommentListContract
import cn.talravo.module_message.mvp.model.CommentListModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class CommentListModule ( private val view:CommentListContract.View){

    @ActivityScope
    @Provides
    fun provideCommentListView(): CommentListContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideCommentListModel(model: CommentListModel): CommentListContract.Model {
        return model;
    }
}
