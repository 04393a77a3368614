/*
 * Gives Dagger the settings view passed in at creation and the settings model as its contract.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.SettingContract
import cn.talravo.module_mine.mvp.model.SettingModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class SettingModule(private val view: SettingContract.View) {

    @ActivityScope
    @Provides
    fun provideSettingView(): SettingContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideSettingModel(model: SettingModel): SettingContract.Model{
        return model
    }

}
