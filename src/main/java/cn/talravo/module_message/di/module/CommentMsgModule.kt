/*
 * Supplies CommentMsgComponent with the CommentMsg contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.CommentMsgContract
import cn.talravo.module_message.mvp.model.CommentMsgModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class CommentMsgModule ( private val view:CommentMsgContract.View){

    @ActivityScope
    @Provides
    fun provideCommentMsgView(): CommentMsgContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideCommentMsgModel(model: CommentMsgModel): CommentMsgContract.Model {
        return model;
    }
}
