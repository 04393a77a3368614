/*
 * Drives account deletion for the account security screen. deleteAccount asks the model for the
 * request, applies the shared RxCompose transformer bound to the view, and subscribes with an
 * ErrorHandleSubscriber. Thrown errors go to the injected RxErrorHandler. A response that arrives
 * is split on isSuccess into either the view's success callback or an error message built from its
 * msg.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.module_mine.mvp.contract.AccountSecurityContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * ================================================
 * 账号安全
 *
 */
@ActivityScope
class AccountSecurityPresenter @Inject constructor(
    model: AccountSecurityContract.Model,
    rootView: AccountSecurityContract.View
) :
    BasePresenter<AccountSecurityContract.Model, AccountSecurityContract.View>(
        model,
        rootView
    ) {
    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The presenter does no confirmation or local cleanup itself. Whatever follows a deletion is
     * left to the view's deleteAccountSuccess.
     */
    fun deleteAccount() {
        mModel.deleteAccount()
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    when {
                        // Only a response whose isSuccess is true reaches deleteAccountSuccess. A
                        // delivered response that reports failure shows its msg through RxView
                        // instead, so the view sees exactly one of the two outcomes per response.
                        t.isSuccess -> mRootView?.deleteAccountSuccess()
                        else -> RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }
}
