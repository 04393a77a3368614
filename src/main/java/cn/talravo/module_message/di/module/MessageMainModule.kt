/*
 * Supplies MessageMainComponent with the MessageMain contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.MessageMainContract
import cn.talravo.module_message.mvp.model.MessageMainModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MessageMainModule ( private val view:MessageMainContract.View){

    @ActivityScope
    @Provides
    fun provideMessageMainView(): MessageMainContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideMessageMainModel(model: MessageMainModel): MessageMainContract.Model {
        return model;
    }
}
