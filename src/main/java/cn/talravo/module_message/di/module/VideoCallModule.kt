/*
 * Supplies VideoCallComponent with the VideoCall contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.VideoCallContract
import cn.talravo.module_message.mvp.model.VideoCallModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class VideoCallModule ( private val view:VideoCallContract.View){

    @ActivityScope
    @Provides
    fun provideVideoCallView(): VideoCallContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideVideoCallModel(model: VideoCallModel): VideoCallContract.Model {
        return model;
    }
}
