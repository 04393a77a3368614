/*
 * Drives a password-reset flow against the model: sending an SMS code, checking that code, then
 * submitting a new password. Each method subscribes to a model observable through
 * RxCompose.transformer bound to the view. It then splits the response on its isSuccess flag:
 * success calls a view callback, and failure shows the response message through
 * RxView.showErrorMsg. Stream errors never reach these onNext bodies, because
 * ErrorHandleSubscriber hands them to the injected RxErrorHandler. The methods share no state and
 * check nothing about call order, so the view decides the sequence.
 */
package cn.talravo.module_login.mvp.presenter

import android.app.Application
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.Type
import cn.talravo.module_login.mvp.contract.ModifyPwdContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ModifyPwdPresenter @Inject constructor(model: ModifyPwdContract.Model, rootView: ModifyPwdContract.View)
    : BasePresenter<ModifyPwdContract.Model, ModifyPwdContract.View>(model, rootView) {


    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * event is forwarded without the Type.SendSmsEvent annotation that checkSms puts on its own
     * event parameter.
     */
    fun sendSms(mobile: String, event: String){
        mModel.sendSms(mobile, event)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                /**
                 * 成功回调
                 *
                 * @param t
                 */
                override fun onNext(t: BaseResponse<Any>) {
                    // A rejected request still arrives here as a normal response, so this flag
                    // separates server-side failure from stream errors.
                    if (t.isSuccess) {
                        mRootView.sendSmsSuccess(t.msg)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    fun checkSms(mobile: String, code: String, @Type.SendSmsEvent event: String){
        // The model takes event before code, the reverse of this method's parameter order.
        mModel.checkSms(mobile, event, code)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        mRootView.checkSmsSuccess(t.msg)

                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    fun resetPwd(mobile: String, pwd: String, code: String, type: String){
        mModel.resetPwd(mobile, pwd, code, type)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        // On success the view gets this fixed text rather than t.msg.
                        mRootView.showMessage("修改完成")
                        // 关闭当前页面
                        mAppManager.topActivity?.finish()
                    } else {
                        // The server's message is shown as is, and the current screen stays open
                        // so the user can retry.
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }
}
