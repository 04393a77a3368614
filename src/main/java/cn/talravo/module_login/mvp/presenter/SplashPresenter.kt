/*
 * Decides where the app goes after the splash screen: it may first ask for runtime permissions,
 * then waits one second and checks the cached user and signature. A valid local session is
 * confirmed with the server, then used to log in to TUIKit and ProfileManager before opening home.
 * Any failed local check or rejected session opens the login screen instead. Every permission
 * outcome, granted or refused, leads to the same goNextActivity step. The timer subscription is
 * kept in timerDisposable so onDestroy can cancel a pending decision.
 */
package cn.talravo.module_login.mvp.presenter

import android.app.Application

import androidx.fragment.app.FragmentActivity

import cn.talravo.common.app.isNotExpired
import cn.talravo.common.app.mlog
import cn.talravo.common.app.utils.ActivityUtils
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.common.utils.AppUtils
import cn.talravo.module_login.mvp.contract.SplashContract

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.liteav.login.ProfileManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 内容：启动界面的P层实现
 */
@ActivityScope
class SplashPresenter @Inject constructor(model: SplashContract.Model, rootView: SplashContract.View) :
        BasePresenter<SplashContract.Model, SplashContract.View>(model, rootView) {

    /**
     * These fields are filled by Dagger after construction. mAppManager supplies the top activity
     * for RxPermissions, and mErrorHandler handles errors from the permission and network streams.
     */
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * Holds the one-second timer subscription so onDestroy can dispose it; once disposed, a
     * pending navigation in onComplete never runs.
     */
    private var timerDisposable: Disposable? = null

    /**
     *  检测所需权限
     */
    fun checkPermission() {
        // When AppUtils reports that permissions should not be requested now, no dialog is shown
        // and the flow moves straight on.
        if (AppUtils.canRequestPermission()) {
            // All three callbacks end in goNextActivity, so a refusal never blocks entry to the
            // app; only the plain-refusal path records the time.
            PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    mlog("onRequestPermissionSuccess")
                    goNextActivity()
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                    mlog("onRequestPermissionFailure")
                    //进入应用，并记录拒绝时间
                    AppUtils.recordRefuseTime()
                    goNextActivity()
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                    mlog("onRequestPermissionFailureWithAskNeverAgain")
                    mlog(permissions.toString())
                    goNextActivity()
                }
            }, RxPermissions(mAppManager.topActivity as FragmentActivity),mErrorHandler,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE")
        } else {
            goNextActivity()
        }
    }

    /**
     *  跳转下一个界面
     */
    private fun goNextActivity() {
        // The routing decision is made in onComplete, which runs after the single tick one second
        // later.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(RxCompose.transformer())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        val user = UserManager.user
                        val sig  = SignatureManager.sig
                        // All five checks must pass for automatic login: a user exists, is
                        // lawyer-reviewed, has a token, has a non-blank signature and has an
                        // unexpired expiretime. If any one fails, for example a blank sig, the
                        // login route opens and the splash closes.
                        if (user != null && user.isLawyerReviewed && user.token != null && sig.isNotBlank() && user.expiretime.isNotExpired()) {
                            checkLogin(sig)
                        }else
                        {
                            ARouter.getInstance().build("/login/login").navigation()
                            mRootView?.killMyself()
                        }

                    }

                    override fun onSubscribe(d: Disposable) {
                        timerDisposable = d
                    }

                    override fun onNext(t: Long) {

                    }

                    override fun onError(t: Throwable) {

                    }
                })
    }

    /**
     *  检测是否登录状态
     *  checkLogin
     */
    private fun checkLogin(userSig:String){
        // Asks the server whether the saved session is still accepted. Errors go to mErrorHandler
        // through ErrorHandleSubscriber, and only onNext navigates.
        mModel.checkLogin().compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(httpResult: BaseResponse<Any>) {
                    // A response with isSuccess false means the session was rejected: an error
                    // message is shown, login opens and the splash finishes.
                    if (httpResult.isSuccess) {
                        tuikitLogin(userSig)
                    } else {
                        RxView.showErrorMsg(mRootView, "登录已失效")
                        ARouter.getInstance().build("/login/login")
                            .navigation()
                        mRootView.killMyself()
                    }
                }
            })
    }

    /**
     *  腾讯云登录
     *  tuikitLogin
     */
    private fun tuikitLogin(userSig:String){
        // Logs in with the cached user's userId as a string, plus the signature passed down from
        // goNextActivity.
        val user = UserManager.user
        TUIKit.login(user?.userId!!.toString(), userSig, object :
            IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                // ProfileManager login starts only after TUIKit login succeeds. When it fails,
                // home opens with its message, as for other chat login errors.
                ProfileManager.getInstance().login(user?.userId!!.toString(), "",object :
                    ProfileManager.ActionCallback{
                    // On success the signal screen is opened before home, and then the splash
                    // finishes.
                    override fun onSuccess() {
                        ARouter.getInstance().build("/message/signal").navigation()
                        ARouter.getInstance().build("/talravo/home").navigation()
                        mRootView.killMyself()
                    }
                    override fun onFailed(code: Int, msg: String?) {
                        ARouter.getInstance().build("/talravo/home").navigation()
                        RxView.showMsg(mRootView, msg)
                        mRootView.killMyself()
                    }
                })
            }

            // The three listed error codes send the user to the login activity through
            // ActivityUtils. Any other code still opens home and shows errMsg.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                mlog("module:$module err code:$errCode msg:$errMsg")
                if (errCode == 6208 || errCode == 6206 || errCode == 6026) {
                    ActivityUtils.goLoginActivity()
                } else {
                    ARouter.getInstance().build("/talravo/home").navigation()
                    RxView.showMsg(mRootView,errMsg.toString())
                    mRootView.killMyself()
                }
            }
        })
    }

    /**
     * Disposing the timer here stops goNextActivity's onComplete from navigating or calling
     * killMyself after the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
    }
}
