/*
 * Fetches a list of lawyer services from the model and routes the outcome to the view: a
 * successful response's data goes to loadServiceSuccess, and an unsuccessful one's message goes to
 * RxView.showErrorMsg. The lateinit fields are filled by injection after construction, so
 * loadService must not run before injection completes.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.module_home.mvp.contract.ServeProjectContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ServeProjectPresenter @Inject constructor(model: ServeProjectContract.Model, rootView: ServeProjectContract.View
) : BasePresenter<ServeProjectContract.Model, ServeProjectContract.View>(model, rootView) {

    /**
     * Passed to the subscriber, so errors raised by the stream itself are handled here and never
     * reach onNext.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadService() {
        mModel.loadService()
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<LawyerServiceBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<List<LawyerServiceBean>>) {
                    // A response can arrive without a stream error yet be marked unsuccessful;
                    // only then is its message shown.
                    if (t.isSuccess) {
                        mRootView.loadServiceSuccess(t.getData())
                    } else {
                        RxView.showErrorMsg(mRootView , t.getMsg())
                    }
                }
            })
    }
}
