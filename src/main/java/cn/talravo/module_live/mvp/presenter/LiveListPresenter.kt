/*
 * Loads the live list for its screen in three ways: a throttled refresh of the first page, guarded
 * paging, and a separate fetch of empty-state course data. Refresh and paging both call
 * mModel.loadLiveData and differ only in the page number; their results go to onLiveLoad or
 * onMoreLiveLoad. Two mutable fields keep state across calls: lastRequestTime throttles refreshes
 * that are not forced, and isLoadingMore stops page loads from overlapping. Every request composes
 * RxCompose.transformer with the view and reports stream errors through mErrorHandler.
 */
package cn.talravo.module_live.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.mvp.contract.LiveListContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LiveListPresenter @Inject constructor(model: LiveListContract.Model, rootView: LiveListContract.View) :
        BasePresenter<LiveListContract.Model, LiveListContract.View>(model, rootView) {

    // 请求时间戳和加载锁
    var lastRequestTime = 0L
    /**
     * Set before a page request and cleared in onNext and onError; while it is true, further
     * loadMoreLive calls return at once.
     */
    var isLoadingMore = false

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader //用于加载图片的管理类
    @Inject
    lateinit var mAppManager: AppManager //用于管理所有activity

    /**
     * @param force 是否强制加载
     */
    fun loadLiveData(force: Boolean = true) {
        // 强制加载或请求间隔>=60秒才请求
        if (!force && System.currentTimeMillis() - lastRequestTime < 60000) {
            // Example: with force=false and the last recorded refresh 30000 ms ago, the call
            // returns here; at 60000 ms or more, or while lastRequestTime is still 0, the request
            // goes ahead.
            return
        }
        mModel.loadLiveData(1).compose(RxCompose.transformer(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<LiveBean>>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<BaseListBean<LiveBean>>) {
                if (t.isSuccess()) {
                    t.data?.let {
                        mRootView?.onLiveLoad(it)
                        // Stamped only after a successful response with data, so a failed or empty
                        // refresh does not start the 60-second throttle window.
                        lastRequestTime = System.currentTimeMillis() // 记录请求时间
                    }
                } else {
                    mRootView.showErrorMsg(t.msg)
                }
            }
        })
    }

    fun loadMoreLive(page: Int) {
        if (isLoadingMore) return
        isLoadingMore = true
        mModel.loadLiveData(page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<LiveBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<LiveBean>>) {
                        if (t.isSuccess()) {
                            t.data?.let { mRootView?.onMoreLiveLoad(it) }
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                        isLoadingMore = false
                    }

                    // Overridden so that a failed stream also releases the lock; without it, one
                    // network error would block loadMoreLive for the rest of the presenter's life.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        isLoadingMore = false
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadCourseEmptyData(){
        mModel.loadCourseEmptyData().compose(RxCompose.transformer(mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<CourseEmptyBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<CourseEmptyBean>) {
                if (t.isSuccess()) {
                    t.data?.let {
                        mRootView?.onCourseEmptyDataLoad(it)
                    }
                } else {
                    mRootView.showErrorMsg(t.msg)
                }
                isLoadingMore = false
            }
        })
    }

}
