/*
 * Fetches comment messages through the model and hands each result to the view. Both requests pass
 * through RxCompose.transformer(mRootView) and an ErrorHandleSubscriber, so stream errors go to
 * mErrorHandler, while a response the server marks unsuccessful shows its msg on the view instead.
 * The presenter keeps no page counter; the caller tracks which page comes next.
 */
package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.net.bean.CommentMsgBean
import cn.talravo.module_message.mvp.contract.CommentMsgContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Presenter for the comment message list. The first load always requests page 1, and paging
 * requests whatever page the caller passes.
 */
@ActivityScope
class CommentMsgPresenter @Inject constructor(model: CommentMsgContract.Model, rootView: CommentMsgContract.View) :
        BasePresenter<CommentMsgContract.Model, CommentMsgContract.View>(model, rootView) {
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
     * A success is delivered through loadMessageSuccess, the view's call for a first load or
     * reload, unlike loadMoreMsg, which uses loadMoreMessageSuccess.
     */
    fun loadCommentMsg() {
        mModel.loadCommentMsg(1)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PageListBean<CommentMsgBean>>>(mErrorHandler) {
                    override fun onNext(response: BaseResponse<PageListBean<CommentMsgBean>>) {
                        // On failure the view's list is not touched, so it keeps whatever it
                        // already shows.
                        if (response.isSuccess())
                            mRootView.loadMessageSuccess(response.data)
                        else
                            RxView.showErrorMsg(mRootView, response.msg)
                    }
                })
    }

    /**
     * page is sent as given, with no check, so the caller must pass the next one, e.g. 2 right
     * after the first load.
     */
    fun loadMoreMsg(page: Int) {
        mModel.loadCommentMsg(page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PageListBean<CommentMsgBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<PageListBean<CommentMsgBean>>) {
                        if (t.isSuccess())
                            mRootView.loadMoreMessageSuccess(t.data)
                        else
                            RxView.showErrorMsg(mRootView, t.msg)
                    }

                })
    }

}
