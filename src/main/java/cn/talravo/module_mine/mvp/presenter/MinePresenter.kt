/*
 * Activity-scoped presenter for the Mine screen. It wires the MineContract model and view into
 * BasePresenter and holds injected helpers it never uses yet. It has no request logic.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.module_mine.mvp.contract.MineContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class MinePresenter @Inject constructor(model: MineContract.Model, rootView: MineContract.View) :
        BasePresenter<MineContract.Model, MineContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * Only forwards to BasePresenter, so anything this presenter starts must be released here.
     */
    override fun onDestroy() {
        super.onDestroy()

    }
}
