/*
 * Fetches a SchemeBean from either of two model calls and hands it to the view. Both loaders use
 * the same pipeline: RxCompose.transformer bound to the view, then an ErrorHandleSubscriber that
 * routes stream errors to the injected RxErrorHandler. Both report through the same view callback,
 * loadSchemeSuccess, so the view cannot tell from the callback which request produced the data.
 */
package cn.talravo.module_login.mvp.presenter

import android.app.Application
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.SchemeBean
import cn.talravo.module_login.mvp.contract.SchemeContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class SchemePresenter @Inject constructor(model: SchemeContract.Model, rootView: SchemeContract.View)
    : BasePresenter<SchemeContract.Model, SchemeContract.View>(model, rootView) {


    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * Adds nothing beyond BasePresenter's teardown; any cleanup added here should keep the super
     * call.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadScheme(){
        mModel.loadScheme()
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<SchemeBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<SchemeBean>) {
                    // A successful response with null data is treated as a failure and shows
                    // t.msg, so loadSchemeSuccess only ever receives a non-null bean.
                    if (t.isSuccess && t.data != null) {
                        t.data?.let {
                            mRootView.loadSchemeSuccess(it)
                        }
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

    fun loadUserScheme(){
        // This repeats loadScheme except for the model call, so a change to the response handling
        // must be made in both methods.
        mModel.loadUserScheme()
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<SchemeBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<SchemeBean>) {
                    if (t.isSuccess && t.data != null) {
                        t.data?.let {
                            mRootView.loadSchemeSuccess(it)
                        }
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })
    }

}
