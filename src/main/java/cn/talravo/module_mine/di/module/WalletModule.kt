/*
 * Supplies the wallet screen's contract view and model to Dagger under activity scope.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.WalletContract
import cn.talravo.module_mine.mvp.model.WalletModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class WalletModule(private val view: WalletContract.View) {

    @ActivityScope
    @Provides
    fun provideWalletView(): WalletContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideWalletModel(model: WalletModel): WalletContract.Model{
        return model
    }

}
