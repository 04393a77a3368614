/*
 * Routes incoming audio and video call invitations from the shared call manager to the matching
 * incoming-call screen. The device is woken and unlocked before the screen starts. init registers
 * the handlers and then initialises the manager with the given context. addCallback registers the
 * same pair of handlers again without initialising the manager.
 */
package cn.talravo.module_message.im.service

import android.content.Context

import cn.talravo.common.router.RouterService
import cn.talravo.common.utils.WakeUpTools
import cn.talravo.module_message.mvp.ui.activity.AudioCallActivity
import cn.talravo.module_message.mvp.ui.activity.VideoCallActivity

import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.trtccall.AVCallManager

class SignalService : RouterService{

    lateinit var mContext: Context

    override fun init(context: Context?) {
        // With a null context, no callback is registered and the manager is not initialised.
        if (context != null) {
            AVCallManager.getInstance().setAvCallBack(object : AVCallManager.OnAVCallback {
                override fun onAudioInvite(context: Context, model: UserModel, modelList: MutableList<UserModel>) {
                    // The screen is woken and unlocked before the activity starts, so the
                    // incoming-call screen can appear over a locked device.
                    WakeUpTools.wakeUpAndUnlock(context)
                    AudioCallActivity.startBeingCall(context, model, modelList)
                }

                override fun onVideoInvite(context: Context, model: UserModel, modelList: MutableList<UserModel>) {
                    WakeUpTools.wakeUpAndUnlock(context)
                    VideoCallActivity.startBeingCall(context, model, modelList)
                }

            })
            // ARouter calls init once, when the login flow first reaches this provider after the
            // profile login, so the call instances log in as that user and report invitations.
            AVCallManager.getInstance().init(context)
        }

    }

    /**
     * This calls setAvCallBack again with handlers identical to the ones in init. If the manager
     * keeps one callback, this replaces the earlier one.
     */
    override fun addCallback() {
        AVCallManager.getInstance().setAvCallBack(object : AVCallManager.OnAVCallback {
            override fun onAudioInvite(context: Context, model: UserModel, modelList: MutableList<UserModel>) {
                WakeUpTools.wakeUpAndUnlock(context)
                AudioCallActivity.startBeingCall(context, model, modelList)
            }

            override fun onVideoInvite(context: Context, model: UserModel, modelList: MutableList<UserModel>) {
                WakeUpTools.wakeUpAndUnlock(context)
                VideoCallActivity.startBeingCall(context, model, modelList)
            }

        })
    }

}
