/*
 * Drives sign-in as a chain of asynchronous steps: `login` sends the credentials typed into the
 * view, caches the returned user and branches on its `lawyer_status`. Only status 1 continues to
 * `generateUserSig`, which fetches an IM signature, stores it and hands it to `tuikitLogin`.
 * `tuikitLogin` signs in to `TUIKit` and then `ProfileManager`, and opens home only once both
 * succeed. Every network result passes through `RxCompose.transformer` bound to the view and an
 * `ErrorHandleSubscriber` using the injected `mErrorHandler`. Each later step relies on state the
 * earlier step saved in `UserManager` and `SignatureManager`.
 */
package cn.talravo.module_login.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application

import cn.talravo.common.app.mlog
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.TencentUserSignatureBean
import cn.talravo.common.net.bean.UserBean
import cn.talravo.common.router.RouterService
import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.module_login.mvp.contract.LoginContract

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.tencent.liteav.login.ProfileManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LoginPresenter @Inject constructor(model: LoginContract.Model, rootView: LoginContract.View) :
    BasePresenter<LoginContract.Model, LoginContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mApplication: Application

    /**
     * Overwritten with the view's current input at the start of every `login` call.
     */
    private var accountUser: String? = null
    private var passwordUser: String? = null

    fun login() {
        try {
            accountUser = mRootView?.accountUser()
            passwordUser = mRootView?.passwordUser()
            // Both values must be non-null here because of the `!!` checks; a `ParamNullException`
            // thrown while reading them or building the request lands in the catch below.
            mModel.loginUser(accountUser!!, passwordUser!!)
                .compose(RxCompose.transformer<BaseResponse<UserBean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<UserBean>) {
                        // A successful response whose `data` is null does nothing: there is no
                        // navigation and no message.
                        if (t.isSuccess) {
                            t.data?.let {
                                // The user is cached before the status branch because
                                // `tuikitLogin` later reads `UserManager.user` and requires it to
                                // be non-null.
                                UserManager.updateUser(it.userinfo!!, true)
                                // Status 0 opens the profile screen with `review` set to true.
                                // Status 1 goes on to the signature step, status 2 opens the
                                // reviewing screen, and any other value only shows a message.
                                when (it.userinfo!!.lawyer_status) {
                                    0 -> {
                                        ARouter.getInstance().build("/home/profile_manage")
                                            .withBoolean("review", true)
                                            .navigation()
                                    }
                                    1 -> {
                                        generateUserSig()
                                    }
                                    2 -> {
                                        ARouter.getInstance().build("/home/reviewing").navigation()
                                    }
                                    else -> {
                                        mRootView.showMessage("律师状态未知")
                                    }
                                }

                            }
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })

        } catch (e: ParamNullException) {
            // The request is not sent in this case; only the exception message is shown.
            RxView.showMsg(mRootView, e.message)
        }

    }


    /**
     * 获取签名
     */
    @SuppressLint("CheckResult")
    fun generateUserSig() {

        // Called only from the status-1 branch of `login`, after the user has been cached.
        mModel.generateUserSig().compose(
            RxCompose.transformer<BaseResponse<TencentUserSignatureBean>>(
                mRootView
            )
        ).subscribe(object : ErrorHandleSubscriber<BaseResponse<TencentUserSignatureBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<TencentUserSignatureBean>) {
                if (t.isSuccess) {
                    t.data?.let {
                        // The signature is stored globally before the IM login that uses it
                        // starts.
                        SignatureManager.sig = it.sig
                        tuikitLogin(it)
                        // This runs as soon as `tuikitLogin` returns, without waiting for the
                        // asynchronous `TUIKit` callbacks.
                        UserManager.updateProfile()

                    }

                } else {
                    RxView.showErrorMsg(mRootView, t.msg)
                }
            }

        })
    }

    /**
     * Two logins run in sequence: `ProfileManager` is attempted only after `TUIKit` reports
     * success, and navigation waits for both.
     */
    private fun tuikitLogin(userSig: TencentUserSignatureBean) {
        val user = UserManager.user
        // The cached user's numeric `userId`, as a string, is the IM identity, so
        // `UserManager.user` must be set before this call.
        TUIKit.login(user!!.userId.toString(), userSig.sig, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                ProfileManager.getInstance().login(
                    user.userId.toString(), "", object : ProfileManager.ActionCallback {
                        override fun onSuccess() {
                            (ARouter.getInstance().build("/message/signal").navigation() as RouterService).addCallback()
                            ARouter.getInstance().build("/talravo/home").navigation()
                            // The login screen closes only here, so any failure earlier in the
                            // chain leaves it open.
                            mRootView.killMyself()
                        }

                        // A profile login failure shows its message and leaves this screen open.
                        override fun onFailed(code: Int, msg: String?) {
                            RxView.showMsg(mRootView, msg)
                        }


                    })
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // The error is logged with its module and code, but the user sees only `errMsg`.
                mlog(this, "module:$module err code:$errCode msg:$errMsg")
                RxView.showMsg(mRootView, errMsg.toString())

            }

        })

    }
}
