/*
 * Loads the data behind the lawyer square screen: categories, services, consultation packages and
 * a paged list of orders, each fetched through the contract's model and handed to its view. Every
 * loader follows the same path: it calls the model, applies RxCompose.transformer bound to the
 * view, and subscribes with an ErrorHandleSubscriber. On a response whose isSuccess is true it
 * passes the data to a view success callback; otherwise it shows the response msg. The order list
 * reads the current category, package and service ids from the view at call time, so filter
 * changes in the view apply on the next load.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_home.mvp.contract.LegalSquareContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * ================================================
 * 律师广场
 *
 */
@ActivityScope
class LegalSquarePresenter
/**
 * Dagger supplies the model and view; BasePresenter keeps them as mModel and mRootView, which
 * every loader below uses.
 */
@Inject constructor(model: LegalSquareContract.Model, rootView: LegalSquareContract.View)
    : BasePresenter<LegalSquareContract.Model, LegalSquareContract.View>(model, rootView) {
    // Injected after construction, so it must not be read from the constructor; each subscriber
    // hands stream errors to it instead of to onNext.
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

    /**
     * 加载分类
     */
    fun loadCategory() {
        // A response the server marks as failed still arrives in onNext; only stream errors, such
        // as network failures, go to mErrorHandler.
        mModel.loadCategory().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CategoryBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<CategoryBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadCategorySuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    /**
     * 加载服务
     */
    fun loadService() {
        mModel.loadService().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<LawyerServiceBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<LawyerServiceBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadServiceSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    fun loadPackage() {
        // The model call is loadConsulationType, but the result is reported through
        // loadPackageSuccess, so the view receives consultation types as its packages.
        mModel.loadConsulationType().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CategoryBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<CategoryBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadPackageSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    /**
     * 加载大家都在找律师
     */
    fun loadUnionOrders() {
        // Always requests the first page; later pages come from loadMoreOrders with a page number
        // supplied by the caller.
        var page = 1
        // Filters are read fresh on each call; for example, changing the category in the view and
        // calling this again fetches page 1 for the new category.
        val categoryId = mRootView.getCategotyId()
        val packageId = mRootView.getPackageId()
        val serviceId = mRootView.getServiceId()
        mModel.loadUnionOrders(page, categoryId, packageId, serviceId)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<OrderDetailBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<OrderDetailBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadUnionOrdersSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    /**
     * 加载大家都在找律师
     */
    fun loadMoreOrders(page: Int) {
        val categoryId = mRootView.getCategotyId()
        val packageId = mRootView.getPackageId()
        val serviceId = mRootView.getServiceId()
        // Runs the same query as loadUnionOrders for the given page, but reports success to
        // loadMoreOrdersSuccess so the view can tell later pages from the first.
        mModel.loadUnionOrders(page, categoryId, packageId, serviceId)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<BaseListBean<OrderDetailBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<BaseListBean<OrderDetailBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadMoreOrdersSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

}
