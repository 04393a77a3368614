/*
 * Drives the consultation detail screen with three independent requests that share no state and
 * need no order. getDetail, getComment and addComment each call the Model and pass the stream
 * through RxCompose.transformer with the view. Each then reports a successful result to a View
 * callback or shows the server's msg through RxView.showErrorMsg. Stream errors go to
 * mErrorHandler. Only getDetail reshapes its data, turning the consultation's images string into a
 * list of paths for onGraphicGet.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CommentRefreshBean
import cn.talravo.common.net.bean.CommentResultBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.module_home.mvp.contract.QuickAnswerContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 图文问答详情: loads the consultation and its comments and posts comments or replies.
 */
@ActivityScope
class QuickAnswerPresenter @Inject constructor(model: QuickAnswerContract.Model, rootView: QuickAnswerContract.View)
    : BasePresenter<QuickAnswerContract.Model, QuickAnswerContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getDetail(id: Int) {
        mModel.getDetail(id)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<GraphicConsultationBean>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<GraphicConsultationBean>) {
                        if (bean.isSuccess) {
                            // run binds the bean as this, so images below is the consultation's
                            // field; a successful response with null data calls neither
                            // onDetailGet nor onGraphicGet. A null images field gives an empty
                            // list, and "a.jpg,b.jpg" gives two paths.
                            bean.data?.run {
                                mRootView.onDetailGet(this)
                                // The image paths come as one comma-separated string.
                                mRootView.onGraphicGet(images?.split(",") ?: emptyList())
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                    }
                })
    }

    /**
     * Unlike View.getComment, which returns the typed text, this loads the comment list of
     * consultation id and hands it to onCommentsGet.
     */
    fun getComment(id: Int) {
        mModel.getComments(id)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<CommentRefreshBean>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<CommentRefreshBean>) {
                        if (bean.isSuccess) {
                            bean.data?.run {
                                mRootView.onCommentsGet(this)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                    }
                })
    }

    // Reads the text, the consultation id and the reply target from the view right away, because
    // the view clears the input after this call.
    fun addComment() {
        val text = mRootView.getComment()
        // Empty text sends no request.
        if (text.isEmpty()) return
        // Only an empty string is stopped above; text of spaces is not empty and is sent.
        // getCommentId goes to the Model as toId without any check.
        mModel.addComment(text, mRootView.getGCId(), mRootView.getCommentId())
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<CommentResultBean>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<CommentResultBean>) {
                        if (bean.isSuccess) {
                            bean.data?.run {
                                // A successful response with null data gives neither a callback
                                // nor a message.
                                mRootView.onCommentAdded(this)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                    }
                })
    }
}
