/*
 * Fetches a list of CategoryBean for the view. loadDomain gets an Observable from the model,
 * applies RxCompose.transformer bound to the view, and subscribes with an ErrorHandleSubscriber,
 * so transport failures go to the injected RxErrorHandler.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.module_home.mvp.contract.DomainSelectContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class DomainSelectPresenter @Inject constructor(model: DomainSelectContract.Model, rootView: DomainSelectContract.View)
    : BasePresenter<DomainSelectContract.Model, DomainSelectContract.View>(model, rootView) {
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

    fun loadDomain() {
        mModel.loadDomain()
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CategoryBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<CategoryBean>>) {
                        if (t.isSuccess) {
                            // Unlike the other loaders here, data is passed on without a null
                            // check, so loadDomainSuccess receives whatever the response holds.
                            mRootView.loadDomainSuccess(t.data)
                        } else {
                            // An unsuccessful response shows its msg and never reaches
                            // loadDomainSuccess.
                            RxView.showErrorMsg(mRootView,t.msg)
                        }
                    }
                })
    }
}
