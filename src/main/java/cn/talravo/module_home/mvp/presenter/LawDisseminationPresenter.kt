/*
 * Loads course lists and the data for an empty course screen, passing each successful result to
 * its own view callback. Every load runs the model call through the shared RxCompose transformer
 * into an ErrorHandleSubscriber. A success with null data reaches no callback, and a failed
 * response shows its msg. The isLoadingMore flag ties loadMoreCourse calls together: it is set
 * when a page request starts and cleared when its onNext or onError runs, so only one load-more
 * request is in flight at a time.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.module_home.mvp.contract.LawDisseminationContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LawDisseminationPresenter @Inject constructor(model: LawDisseminationContract.Model, rootView: LawDisseminationContract.View)
    : BasePresenter<LawDisseminationContract.Model, LawDisseminationContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    // Prevents overlapping load-more requests
    var isLoadingMore = false

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Always requests page 1. With no onError override here, a stream error reaches only the error
     * handler and no view method is called.
     */
    fun loadCourseData() {
        mModel.loadCourseData(1)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<CourseBean>>) {
                        if (t.isSuccess()) {
                            // A successful response with null data calls no view method at all.
                            t.data?.let {
                                mRootView?.onCourseLoad(it)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }

    fun loadMoreCourse(page: Int) {
        // A call made while an earlier page is still pending is dropped, not queued. For example,
        // calling loadMoreCourse(3) while page 2 is loading returns at once.
        if (isLoadingMore) {
            return
        }
        // The flag is set before subscribing, so a second call made during this request already
        // sees it as true.
        isLoadingMore = true

        mModel.loadCourseData(page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<CourseBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<CourseBean>>) {
                        if (t.isSuccess()) {
                            t.data?.let {
                                mRootView?.onMoreCourseLoad(it)
                            }

                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                        // The flag is cleared after both the success and failure branches, so the
                        // next page can be requested whatever the server answered.
                        isLoadingMore = false
                    }

                    override fun onError(t: Throwable) {
                        // Without this reset, a failed request would leave the flag true, and
                        // every later loadMoreCourse would return early.
                        isLoadingMore = false
                        super.onError(t)
                    }

                })
    }

    /**
     * Takes no page and yields a single CourseEmptyBean, which is handed to onCourseEmptyDataLoad
     * only when the response succeeds and its data is non-null.
     */
    fun loadCourseEmptyData() {
        mModel.loadCourseEmptyData()
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<CourseEmptyBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<CourseEmptyBean>) {
                        if (t.isSuccess()) {
                            t.data?.let {
                                mRootView?.onCourseEmptyDataLoad(it)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                        isLoadingMore = false
                    }
                })
    }
}
