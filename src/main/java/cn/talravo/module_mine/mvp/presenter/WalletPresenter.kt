/*
 * Loads the money log through the model and passes the result to the view, with one method for the
 * first request and one for later pages. Both methods build the same Rx chain: the model call, the
 * shared RxCompose transformer applied with the view, then an ErrorHandleSubscriber that passes
 * stream errors to the injected error handler. A response whose isSuccess is true hands its data
 * to the view's matching success callback. Any other response shows its msg through RxView. The
 * two methods differ only in the page sent and the callback called.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.RechargeBean
import cn.talravo.module_mine.mvp.contract.WalletContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WalletPresenter @Inject
constructor(model: WalletContract.Model, rootView: WalletContract.View) :
        BasePresenter<WalletContract.Model, WalletContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun loadMoneyLog() {
        // The page is fixed at 0 here, so this always requests the start of the log; later pages
        // go through loadMoreLog.
        mModel.loadMoneyLog(0)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<RechargeBean>>(mErrorHandler) {

                    override fun onNext(t: BaseResponse<RechargeBean>) {
                        if (t.isSuccess)
                            // The safe call means that if the view is gone by the time the
                            // response arrives, the data is dropped.
                            mRootView?.loadMoneyLogSuccess(t.data)
                        else
                            RxView.showErrorMsg(mRootView,t.msg)
                    }
                })
    }

    // The page is passed to the model unchanged; the caller tracks which page comes next.
    fun loadMoreLog(page: Int) {
        mModel.loadMoneyLog(page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<RechargeBean>>(mErrorHandler) {

                    override fun onNext(t: BaseResponse<RechargeBean>) {
                        if (t.isSuccess)
                            mRootView?.loadMoreLogSuccess(t.data)
                        else
                            RxView.showErrorMsg(mRootView,t.msg)
                    }
                })

    }

    // Only delegates to the base presenter; no extra cleanup is done here.
    override fun onDestroy() {
        super.onDestroy()
    }
}
