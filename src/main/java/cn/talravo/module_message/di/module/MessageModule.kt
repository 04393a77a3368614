/*
 * Supplies MessageComponent with the Message contract parts: the view passed in when the module is
 * built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.MessageContract
import cn.talravo.module_message.mvp.model.MessageModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MessageModule ( private val view:MessageContract.View){

    @ActivityScope
    @Provides
    fun provideMessageView(): MessageContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideMessageModel(model: MessageModel): MessageContract.Model {
        return model;
    }
}
