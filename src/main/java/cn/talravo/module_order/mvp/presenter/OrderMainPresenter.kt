/*
 * Activity-scoped presenter that links the order main model and view through BasePresenter and
 * adds no logic of its own; Dagger passes both to the constructor.
 */
package cn.talravo.module_order.mvp.presenter

import android.app.Application

import cn.talravo.module_order.mvp.contract.OrderMainContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class OrderMainPresenter : BasePresenter<OrderMainContract.Model?, OrderMainContract.View?> {
    /**
     * This field and the three below are injected only after the constructor returns, so none can
     * be read in the constructor body.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    constructor(model: OrderMainContract.Model, rootView: OrderMainContract.View) : super(
        model,
        rootView
    ) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
