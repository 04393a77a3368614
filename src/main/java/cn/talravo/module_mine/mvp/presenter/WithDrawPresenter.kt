/*
 * Submits a withdrawal built from the account, name and money the view supplies, and reports the
 * outcome back to the view. Reading those values may throw ParamNullException. That exception is
 * shown as a message followed by withdrawFail, and no request is made. Once the request is sent, a
 * stream error goes to the injected error handler and then to withdrawFail. An unsuccessful
 * response shows its msg and then calls withdrawFail. A successful one calls withdrawSuccess.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.module_mine.mvp.contract.WithDrawContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WithDrawPresenter @Inject
constructor(model: WithDrawContract.Model, rootView: WithDrawContract.View) :
        BasePresenter<WithDrawContract.Model, WithDrawContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun withdraw() {
        try {
            // The getters run in this order; if one throws, the later ones are skipped and the
            // model is never called.
            var account = mRootView.getAccount()
            var name = mRootView.getName()
            var money = mRootView.getMoney()
            mModel.withdraw(account, name, money)
                    .compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                        // Calling super keeps the error handler's normal handling before the view
                        // is told that the withdrawal failed.
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            mRootView?.withdrawFail()
                        }

                        override fun onNext(t: BaseResponse<Any>) {
                            if (t.isSuccess)
                                mRootView?.withdrawSuccess()
                            else {
                                RxView.showErrorMsg(mRootView, t.msg)
                                mRootView?.withdrawFail()
                            }
                        }
                    })
        } catch (e: ParamNullException) {
            mRootView.showMessage(e.message!!)
            mRootView.withdrawFail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
