/*
 * Exposes the profile edit screen's view and model to Dagger, scoped to the activity.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.ProfileEditContract
import cn.talravo.module_mine.mvp.model.ProfileEditModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ProfileEditModule(private val view: ProfileEditContract.View) {

    @ActivityScope
    @Provides
    fun provideProfileEditView(): ProfileEditContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideProfileEditModel(model: ProfileEditModel): ProfileEditContract.Model{
        return model
    }

}
