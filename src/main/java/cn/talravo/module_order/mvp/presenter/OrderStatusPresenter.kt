/*
 * Loads paged order lists for a fragment. Both methods ask the model for orders of a given type
 * and run the stream through RxCompose.transformer bound to the view. A successful BaseListBean of
 * OrderDetailBean is handed to the view, and a failed response has its msg shown instead.
 */
package cn.talravo.module_order.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_order.mvp.contract.OrderStatusContract

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class OrderStatusPresenter @Inject constructor(model: OrderStatusContract.Model, rootView: OrderStatusContract.View)
    : BasePresenter<OrderStatusContract.Model, OrderStatusContract.View>(model, rootView) {

    /**
     * Receives stream errors from both list subscribers, which never reach onNext.
     */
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
     * The first load calls the model without a page, so the page fetched is whatever that model
     * overload or default gives; the result goes to loadOrderSuccess.
     */
    fun loadOrder(type:String){
        // There is no ParamNullException handling here, so any exception thrown while building the
        // request propagates to the caller.
        mModel.loadOrder(type)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object :ErrorHandleSubscriber<BaseResponse<BaseListBean<OrderDetailBean>>>(mErrorHandler){
                    override fun onNext(t: BaseResponse<BaseListBean<OrderDetailBean>>) {
                        if(t.isSuccess){
                            mRootView.loadOrderSuccess(t.data)
                        }else{
                            showErrorMsg(mRootView,t.msg)
                        }
                    }
                })
    }

    /**
     * Passes the caller's page through and reports via loadMoreOrderSuccess, a callback separate
     * from the first load; the presenter keeps no page counter, so the caller must track it.
     */
    fun loadMoreOrder(type: String,page:Int){
        mModel.loadOrder(type,page)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object :ErrorHandleSubscriber<BaseResponse<BaseListBean<OrderDetailBean>>>(mErrorHandler){
                    override fun onNext(t: BaseResponse<BaseListBean<OrderDetailBean>>) {
                        if(t.isSuccess){
                            mRootView.loadMoreOrderSuccess(t.data)
                        }else{
                            showErrorMsg(mRootView,t.msg)
                        }
                    }
                })
    }


}
