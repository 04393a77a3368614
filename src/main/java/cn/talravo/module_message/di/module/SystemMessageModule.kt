/*
 * Supplies SystemMessageComponent with the SystemMessage contract parts: the view passed in when
 * the module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.SystemMessageContract
import cn.talravo.module_message.mvp.model.SystemMessageModel

import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class SystemMessageModule ( private val view:SystemMessageContract.View){

    @FragmentScope
    @Provides
    fun provideSystemMessageView(): SystemMessageContract.View {
        return view;
    }

    @FragmentScope
    @Provides
    fun provideSystemMessageModel(model: SystemMessageModel): SystemMessageContract.Model {
        return model;
    }
}
