/*
 * Loads a course's detail and its reviews for the view, posts a new review, and fetches further
 * pages of reviews. Each method gets an Observable from the model, applies RxCompose.transformer
 * bound to the view, and subscribes with an ErrorHandleSubscriber built on the injected
 * RxErrorHandler. A successful response hands its data to a view callback, and an unsuccessful one
 * shows its msg through RxView. isLoadingMore is the only state kept between calls.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseReviewsBean
import cn.talravo.module_home.mvp.contract.DisseminationCourceDetailContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The model and view arrive through the constructor, but the lateinit fields below are filled by
 * field injection afterwards, so reading them during construction throws
 * UninitializedPropertyAccessException.
 */
@ActivityScope
class DisseminationCourceDetailPresenter
@Inject constructor(model: DisseminationCourceDetailContract.Model, rootView: DisseminationCourceDetailContract.View)
    : BasePresenter<DisseminationCourceDetailContract.Model, DisseminationCourceDetailContract.View>(
        model, rootView) {
    // Every subscriber in this class is built with this handler, so it must be injected before any
    // request method runs.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application
    // Set true when loadMore starts; cleared when loadMore's response or error arrives.
    var isLoadingMore: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }

    // The course id is read from the view at call time; a successful response whose data is null
    // triggers neither a callback nor a message.
    fun getCourseDetail() {
        mModel.getCourseDetail(mRootView.getCourseId())
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<CourseBean>) {
                        if (bean.isSuccess) {
                            bean.data?.run {
                                mRootView?.onCourseDetailGet(this)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                    }
                })
    }

    // Empty text returns before any request, so nothing is sent and no callback fires; text such
    // as "  " has length 2, is not empty and is sent as is.
    fun addComment(id: Int) {
        val text = mRootView.getComment()
        if (text.isEmpty()) return
        mModel.addComment(id, text)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<Any>) {
                        if (bean.isSuccess) {
                            // No part of the response body is passed on; the view learns only that
                            // the add succeeded.
                            mRootView?.onCommentAdded()
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                    }
                })
    }

    // Calls the model's getComments without a page and reports to onCommentGet, while loadMore
    // passes a page and reports to onCommentMore, so the view can tell a first list from an
    // appended one.
    fun getComments() {
        mModel.getComments(mRootView.getCourseId())
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseReviewsBean>>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<BaseListBean<CourseReviewsBean>>) {
                        if (bean.isSuccess) {
                            bean.data?.run {
                                mRootView?.onCommentGet(this)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                    }
                })
    }

    // The flag is set here but never checked, so a second call while one is pending starts another
    // request; a caller that wants one page at a time has to test isLoadingMore first.
    fun loadMore(id: Int, page: Int) {
        isLoadingMore = true
        mModel.getComments(id, page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseReviewsBean>>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<BaseListBean<CourseReviewsBean>>) {
                        if (bean.isSuccess) {
                            bean.data?.run {
                                mRootView?.onCommentMore(this)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, bean.msg)
                        }
                        // Cleared after both branches, so a response with isSuccess false, or a
                        // successful one with null data, also releases the flag.
                        isLoadingMore = false
                    }

                    // Transport and parse failures skip onNext, so without this override a failed
                    // page would leave isLoadingMore true; the flag is cleared before the base
                    // class hands the throwable to the error handler.
                    override fun onError(t: Throwable) {
                        isLoadingMore = false
                        super.onError(t)
                    }
                })
    }
}
