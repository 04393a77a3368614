/*
 * Presenter for the profile editor: updateProfile collects the edited values from the view and
 * either chains an upload into updateProfileInternal or calls it directly. The same UserinfoBean
 * travels the whole path, so the url written into it after the upload is exactly what the profile
 * request sends.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application
import android.net.Uri

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.bean.UserinfoBean
import cn.talravo.common.user.UserManager
import cn.talravo.common.utils.asPart
import cn.talravo.module_mine.mvp.contract.UserProfileContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Saves the profile: a newly picked avatar is uploaded first and its url replaces the local uri,
 * then the profile is sent and, on success, copied into the stored user.
 */
@ActivityScope
class UserProfilePresenter @Inject constructor(model: UserProfileContract.Model, rootView: UserProfileContract.View) :
        BasePresenter<UserProfileContract.Model, UserProfileContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()

    }

    fun updateProfile() {
        // A ParamNullException from the view's values shows its message and sends nothing.
        try {
            // Passes the stored user to the view, which writes the edits into it and throws
            // ParamNullException for a blank nickname.
            val bean = mRootView.getProfileUserBean(UserManager.user)
            if (mRootView.isChangeAvatar()) {
                // bean.avatar still holds the picked local uri here; it is read through the
                // Application context into a multipart part named "file".
                val part = Uri.parse(bean.avatar).asPart(mApplication, "file")
                mModel.uploadPic(part).compose(RxCompose.transformer(mRootView))
                        .subscribe(object : ErrorHandleSubscriber<BaseResponse<UploadBean>>(mErrorHandler) {
                            override fun onNext(t: BaseResponse<UploadBean>) {
                                // A success flag with no data counts as failure: msg is shown and
                                // the profile is not sent, so the screen stays open for another
                                // try.
                                if (t.isSuccess && t.data != null) {
                                    bean.avatar = t.data?.url
                                    updateProfileInternal(bean)
                                } else {
                                    RxView.showErrorMsg(mRootView, t.msg)
                                }
                            }
                        })
            } else {
                updateProfileInternal(bean)
            }
        } catch (e: ParamNullException) {
            // The catch covers only this synchronous part; failures inside the subscribers go to
            // the error handler instead.
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    fun updateProfileInternal(bean: UserinfoBean) {
        // Null avatar, nickname and bio go out as empty strings; gender is sent as the view set
        // it.
        mModel.updateProfileUser(bean.avatar ?: "", bean.nickname ?: "", bean.bio ?: "", bean.gender, bean.address ?: "")
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            // Keeps the token and the other stored fields, and pushes the IM
                            // profile.
                            UserManager.modifyUser(bean)
                            mRootView.showMessage("保存成功")
                            // The screen closes only on success; a failed save keeps it open with
                            // the edits intact.
                            mRootView.killMyself()
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }
}
