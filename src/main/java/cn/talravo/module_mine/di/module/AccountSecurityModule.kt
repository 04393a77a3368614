/*
 * Binds the account security screen for Dagger: the view passed to the constructor is returned as
 * the contract view, and the concrete model is exposed only through its contract interface.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.AccountSecurityContract
import cn.talravo.module_mine.mvp.model.AccountSecurityModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class AccountSecurityModule(private val view: AccountSecurityContract.View) {

    @ActivityScope
    @Provides
    fun provideAccountSecurityView(): AccountSecurityContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideAccountSecurityModel(model: AccountSecurityModel): AccountSecurityContract.Model{
        return model
    }

}
