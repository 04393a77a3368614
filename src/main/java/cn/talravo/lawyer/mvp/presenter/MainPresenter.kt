/*
 * Drives the main screen's background work. It fetches version info, pushes the token update, and
 * downloads a file from a URL while streaming progress to the view. Both network calls go through
 * RxCompose.transformer with the view, and stream errors go to RxErrorHandler. The download
 * subscription is kept in a field so onDestroy can cancel it.
 */
package cn.talravo.lawyer.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application

import cn.talravo.common.app.mlog
import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.constant.UserConstant
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.VersionBean
import cn.talravo.lawyer.mvp.contract.MainContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.lxj.androidktx.AndroidKTX

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task

@ActivityScope
class MainPresenter @Inject
constructor(model: MainContract.Model, rootView: MainContract.View) :
        BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {

    // Each startDownload call overwrites this, so onDestroy cancels only the most recent download.
    var disposable: Disposable? = null

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    fun checkVersion() {
        mModel.checkVersion().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<VersionBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<VersionBean>) {
                        // Only a successful response with non-null data reaches the view. A
                        // failure shows the server's message, and a success with null data does
                        // nothing.
                        if (t.isSuccess) {
                            t.data?.apply {
                                mRootView.onVersionLoad(this)
                            }
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun startDownload(downloadUrl: String) {
        mlog(this, UserConstant.getCacheDir())
        // the apk is saved into the app's external "apk" files directory
        val path = AndroidKTX.context.getExternalFilesDir("apk")!!.path
        // rxdownload4 fetches the URL into the apk directory with maxConCount set to 15. Events
        // are moved to the main thread so the callbacks below can touch the view.
        val flowable = Task(downloadUrl, savePath = path)
                .download(maxConCount = 15)
                .observeOn(AndroidSchedulers.mainThread())

        // Each progress event is forwarded to the view as it arrives. Completion passes the file
        // that rxdownload4's file() resolves for this URL. An error disposes the subscription and
        // notifies the view.
        disposable = flowable.subscribeBy(
                onError = {
                    it.printStackTrace()
                    mlog(this, "download: onError ${Unit}")
                    disposable?.dispose()
                    mRootView.onDownloadError()
                },
                onComplete = {
                    mRootView.downloadFinish(downloadUrl.file())
                },
                onNext = {
                    mlog(this, "download: onProgress")
                    mRootView.onProgress(it)
                }
        )
    }

    fun updateUMengToken(token: String) {
        mModel.updateUMengToken(token).compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        // A successful token update needs no UI change, so only a failed response
                        // shows its message.
                        if (!t.isSuccess) {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a running download so its callbacks cannot reach the destroyed view.
        disposable?.dispose()
    }

}
