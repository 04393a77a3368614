/*
 * Loads the question categories for the question lobby. loadService asks the Model and runs the
 * stream through RxCompose.transformer with the view. On a successful response it hands the
 * category list to loadServiceSuccess; otherwise the server's msg is shown through
 * RxView.showErrorMsg. Errors of the stream itself go to the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.module_home.mvp.contract.QuestionLobbyContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class QuestionLobbyPresenter @Inject constructor(model: QuestionLobbyContract.Model, rootView: QuestionLobbyContract.View)
    : BasePresenter<QuestionLobbyContract.Model, QuestionLobbyContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Loads the question categories.
     */
    fun loadService() {
        mModel.loadService()
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CategoryBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<List<CategoryBean>>) {
                    if (t.isSuccess) {
                        // t.data reaches the view as it came, with no null or empty check here.
                        mRootView.loadServiceSuccess(t.data)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }
}
