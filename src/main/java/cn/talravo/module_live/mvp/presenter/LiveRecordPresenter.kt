/*
 * Fetches live records page by page and asks to open a live, passing each successful response
 * payload to the view and showing the response message otherwise. All three requests go through
 * the model, run under RxCompose.transformer bound to the view, and report transport errors
 * through the injected RxErrorHandler. The first page and later pages reach the view through
 * separate callbacks, so the view can replace or append, and isLoadingMore is the only state
 * shared between calls.
 */
package cn.talravo.module_live.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_live.mvp.contract.LiveRecordContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LiveRecordPresenter @Inject constructor(
    model: LiveRecordContract.Model,
    rootView: LiveRecordContract.View
) :
    BasePresenter<LiveRecordContract.Model, LiveRecordContract.View>(
        model,
        rootView
    ) {
    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * True while a loadMoreLiveRecord request is in flight, so repeated calls such as several
     * scroll-end events drop out until that request delivers a response or an error.
     */
    var isLoadingMore = false
    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadLiveRecordData() {
        // Always requests page 1, so calling this restarts paging; a successful response with null
        // data reaches neither view callback.
        mModel.loadLiveRecordData(1)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<PageListBean<LiveBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<PageListBean<LiveBean>>) {
                    if (t.isSuccess()) {
                        t.data?.let {
                            mRootView?.onLiveRecordLoad(it)
                        }
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    fun loadMoreLiveRecord(page: Int) {
        // Example: a call for page 3 while page 2 is still pending returns here without sending a
        // request.
        if (isLoadingMore) return
        isLoadingMore = true
        mModel.loadLiveRecordData(page)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<PageListBean<LiveBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<PageListBean<LiveBean>>) {
                    if (t.isSuccess()) {
                        t.data?.let {
                            mRootView?.onMoreLiveRecordLoad(it)
                        }
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                    // Cleared after either branch, so a failed-status response also lets the next
                    // page be requested.
                    isLoadingMore = false
                }

                override fun onError(t: Throwable) {
                    // Cleared before delegating to the error handler, so a network failure does
                    // not leave paging blocked.
                    isLoadingMore = false
                    super.onError(t)
                }
            })
    }

    fun openLive(key: Int) {
        // Unlike the page loads, this has no in-flight guard, so each call sends its own request.
        mModel.openLive(key)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<LiveBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<LiveBean>) {
                    if (t.isSuccess()) {
                        t.data?.let {
                            mRootView.onLiveOpen(it)
                        }
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }
}
