/*
 * Supplies MessageHomeComponent with the MessageHome contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.MessageHomeContract
import cn.talravo.module_message.mvp.model.MessageHomeModel

import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class MessageHomeModule ( private val view:MessageHomeContract.View){

    @FragmentScope
    @Provides
    fun provideMessageHomeView(): MessageHomeContract.View {
        return view;
    }

    @FragmentScope
    @Provides
    fun provideMessageHomeModel(model: MessageHomeModel): MessageHomeContract.Model {
        return model;
    }
}
