/*
 * Makes the user profile view and model injectable, with one instance of each per activity-scoped
 * component.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.UserProfileContract
import cn.talravo.module_mine.mvp.model.UserProfileModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class UserProfileModule(private val view: UserProfileContract.View) {

    @ActivityScope
    @Provides
    fun provideUserProfileView(): UserProfileContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideUserProfileModel(model: UserProfileModel): UserProfileContract.Model{
        return model
    }

}
