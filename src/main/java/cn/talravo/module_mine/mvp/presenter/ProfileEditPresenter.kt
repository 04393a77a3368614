/*
 * Activity-scoped presenter for profile editing. It binds the ProfileEditContract model and view
 * and receives the error handler, app manager, application and image loader by injection. It has
 * no behaviour beyond the base class.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.module_mine.mvp.contract.ProfileEditContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class ProfileEditPresenter @Inject constructor(model: ProfileEditContract.Model, rootView: ProfileEditContract.View) :
        BasePresenter<ProfileEditContract.Model, ProfileEditContract.View>(model, rootView) {

    /**
     * Lateinit fields are set by Dagger member injection, so they are unusable until injection has
     * finished.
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
