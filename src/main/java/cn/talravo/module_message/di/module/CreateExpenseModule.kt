/*
 * Supplies CreateExpenseComponent with the CreateExpense contract parts: the view passed in when
 * the module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.CreateExpenseContract
import cn.talravo.module_message.mvp.model.CreateExpenseModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class CreateExpenseModule ( private val view:CreateExpenseContract.View){

    @ActivityScope
    @Provides
    fun provideCreateExpenseView(): CreateExpenseContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideCreateExpenseModel(model: CreateExpenseModel): CreateExpenseContract.Model {
        return model;
    }
}
