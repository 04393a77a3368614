/*
 * Loads one LawyerDetailBean for the view and spreads it over three view callbacks. getLawyerData
 * applies RxCompose.transformer bound to the view and subscribes with an ErrorHandleSubscriber
 * that sends failures to the injected RxErrorHandler. On success it passes the whole bean, then
 * the lawyer's serviceList, then the articleList.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LawyerDetailBean
import cn.talravo.module_home.mvp.contract.HomeManagerContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class HomeManagerPresenter @Inject constructor(model: HomeManagerContract.Model, rootView: HomeManagerContract.View)
    : BasePresenter<HomeManagerContract.Model, HomeManagerContract.View>(model, rootView) {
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

    fun getLawyerData() {
        mModel.getLawyerData()
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LawyerDetailBean>>(mErrorHandler) {
                    override fun onNext(bean: BaseResponse<LawyerDetailBean>) {
                        if (bean.isSuccess) {
                            // All three view calls run, in this order, only when data is non-null;
                            // a successful response with null data updates nothing and shows no
                            // message.
                            bean.data?.let {
                                mRootView.onLawyerDataGet(it)
                                mRootView?.initService(it.lawyer.serviceList)
                                mRootView?.initArticle(it.articleList)
                            }
                        } else {
                            // An unsuccessful response only shows its msg, so whatever the view
                            // showed before stays in place.
                            RxView.showErrorMsg(mRootView,bean.msg)
                        }
                    }
                })
    }
}
