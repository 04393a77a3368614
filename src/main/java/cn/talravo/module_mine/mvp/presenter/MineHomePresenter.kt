/*
 * Fragment-scoped presenter for the MineHome screen. It gets its contract model and view through
 * the constructor and four framework helpers through field injection. It sends no requests and
 * only hands teardown to BasePresenter.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.module_mine.mvp.contract.MineHomeContract

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class MineHomePresenter @Inject constructor(model: MineHomeContract.Model, rootView: MineHomeContract.View) :
        BasePresenter<MineHomeContract.Model, MineHomeContract.View>(model, rootView) {

    /**
     * Filled by member injection after the constructor runs, so reading it during construction
     * throws UninitializedPropertyAccessException.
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
}
