/*
 * Submits a live room application in two chained requests: the cover image chosen in the view is
 * uploaded first, and the URL it returns is sent with the room's text fields to the apply
 * endpoint. All inputs are read from the view up front, before any request starts. Each request
 * uses RxCompose.transformer bound to the view and the injected RxErrorHandler, and a
 * failed-status response shows its message instead of going on.
 */
package cn.talravo.module_live.mvp.presenter

import android.app.Application
import android.net.Uri

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.utils.asPart
import cn.talravo.module_live.mvp.contract.LiveRequestContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.lxj.androidktx.AndroidKTX

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LiveRequestPresenter @Inject constructor(
    model: LiveRequestContract.Model,
    rootView: LiveRequestContract.View
) :
    BasePresenter<LiveRequestContract.Model, LiveRequestContract.View>(
        model,
        rootView
    ) {
    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    override fun onDestroy() {
        super.onDestroy()
    }

    fun applyForRoom() {
        // A ParamNullException thrown while reading the fields or building the upload part is
        // caught below; errors from the requests themselves are delivered to the subscriber
        // instead.
        try {
            val name = mRootView.getRoomName()
            val desc = mRootView.getRoomDesc()
            val roomImg = mRootView.getRoomImg()
            val startTime = mRootView.getStartTime()
            val endTime = mRootView.getEndTime()
            val content = mRootView.getContent()
            // The image value is treated as a URI string and turned into a multipart part with the
            // form name "file".
            val uri = Uri.parse(roomImg)
            val part = uri.asPart(AndroidKTX.context, "file")

            // Upload the cover image first, then submit the application with its URL
            mModel.uploadPic(part).compose(RxCompose.transformer(mRootView))
                .subscribe(object :
                    ErrorHandleSubscriber<BaseResponse<UploadBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<UploadBean>) {
                        if (t.isSuccess()) {
                            // Uses the values captured above, so edits made in the view during the
                            // upload do not change what is submitted.
                            realApplyForRoom(name, desc, t.data!!.url, startTime, endTime, content)
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
        } catch (e: ParamNullException) {
            // The message is shown and no upload starts.
            mRootView.showMessage(e.message!!)
        }

    }

    private fun realApplyForRoom(
        name: String,
        desc: String,
        url: String,
        startTime: String,
        endTime: String,
        content: String
    ) {
        // Second step, reached only after a successful upload; the view learns of success solely
        // through applyForRoomSuccess.
        mModel.applyForRoom(name, desc, url, startTime, endTime, content)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess()) {
                        mRootView?.applyForRoomSuccess()
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }
                }
            })

    }
}
