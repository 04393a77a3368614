/*
 * Supplies SystemMsgComponent with the SystemMsg contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.SystemMsgContract
import cn.talravo.module_message.mvp.model.SystemMsgModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class SystemMsgModule ( private val view:SystemMsgContract.View){

    @ActivityScope
    @Provides
    fun provideSystemMsgView(): SystemMsgContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideSystemMsgModel(model: SystemMsgModel): SystemMsgContract.Model {
        return model;
    }
}
