/*
 * Supplies AudioCallComponent with the AudioCall contract parts: the view passed in when the
 * module is built, and the Model.
 */
package cn.talravo.module_message.di.module

import cn.talravo.module_message.mvp.contract.AudioCallContract
import cn.talravo.module_message.mvp.model.AudioCallModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class AudioCallModule ( private val view:AudioCallContract.View){


    @ActivityScope
    @Provides
    fun provideAudioCallView(): AudioCallContract.View {
        return view;
    }

    @ActivityScope
    @Provides
    fun provideAudioCallModel(model: AudioCallModel): AudioCallContract.Model {
        return model;
    }
}
