/*
 * Supplies ChatComponent with the Chat contract parts: the view passed in when the module is
 * built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.ChatContract
import cn.talravo.module_message.mvp.model.ChatModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ChatModule ( private val view:ChatContract.View){

    @ActivityScope
    @Provides
    fun provideChatView(): ChatContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideChatModel(model: ChatModel): ChatContract.Model {
        return model;
    }
}
