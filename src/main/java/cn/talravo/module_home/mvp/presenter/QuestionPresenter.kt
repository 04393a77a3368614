/*
 * Loads the consultation list of the legal Q&A fragment for a type and category. Both public
 * methods run the same Model request through RxCompose.transformer with the view and the same
 * error path. On failure the server's msg is shown and stream errors go to mErrorHandler. They
 * differ only in the page number sent and in the view callback that receives the resulting
 * BaseListBean.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.mvp.contract.QuestionContract

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 法律问答fragment. FragmentScope, like QuestionModel.
 */
@FragmentScope
class QuestionPresenter @Inject constructor(model: QuestionContract.Model, rootView: QuestionContract.View)
    : BasePresenter<QuestionContract.Model, QuestionContract.View>(model, rootView) {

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
     * Loads the first page.
     */
    fun loadQuestion(type: String, categoryId: String) {
        // The page is fixed at 1 and the result goes to loadQuestionSuccess, so calling this again
        // always fetches the start of the list.
        mModel.loadQuestion(type, categoryId, 1)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<GraphicConsultationBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<BaseListBean<GraphicConsultationBean>>) {
                    if (t.isSuccess) {
                        mRootView.loadQuestionSuccess(t.data)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    /**
     * The caller owns the page counter: after the first page it passes 2, then 3, and each result
     * goes to loadMoreQuestionSuccess instead of loadQuestionSuccess.
     */
    fun loadMoreQuestion(type: String, categoryId: String, page: Int) {
        mModel.loadQuestion(type, categoryId, page)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<GraphicConsultationBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<BaseListBean<GraphicConsultationBean>>) {
                    if (t.isSuccess) {
                        // t.data is passed on unchanged; an empty page still reaches the view.
                        mRootView.loadMoreQuestionSuccess(t.data)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }
}
