/*
 * Fetches paged order lists through the model and routes each outcome to the view. Both loads
 * build the same chain, model call, the shared RxCompose transformer, then an
 * ErrorHandleSubscriber, and differ only in the page number and the view callback that receives a
 * successful list. A response whose isSuccess() is false shows its msg. A stream error calls
 * onLoadError on the view before being passed to the error handler.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_home.mvp.contract.HomeContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View)
    : BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Always asks for page 1 and hands the list to onOrderUpdate, while loadMoreOrders sends later
     * pages to onMoreOrder, so the view can tell a first load from an extra page.
     */
    fun loadUnionOrders(){
        mModel.loadUnionOrders(1)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<OrderDetailBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<OrderDetailBean>>) {
                        // A response can arrive yet still report failure; then only its msg is
                        // shown and no order callback fires.
                        if (t.isSuccess()){
                            mRootView.onOrderUpdate(t.data)
                        }else{
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The view is told first, then super.onError passes the throwable to the
                        // injected RxErrorHandler.
                        mRootView.onLoadError()
                        super.onError(t)
                    }
                })
    }
    /**
     * The page is passed through unchanged, so loadMoreOrders(2) fetches the second page and
     * delivers it to onMoreOrder.
     */
    fun loadMoreOrders(page:Int){
        mModel.loadUnionOrders(page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<OrderDetailBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<OrderDetailBean>>) {
                        if (t.isSuccess()){
                            mRootView.onMoreOrder(t.data)
                        }else{
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        mRootView.onLoadError()
                        super.onError(t)
                    }
                })
    }

}
