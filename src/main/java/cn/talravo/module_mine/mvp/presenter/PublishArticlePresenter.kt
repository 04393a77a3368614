/*
 * Drives the publish and edit article screens. It loads article types, reads form values from the
 * view, builds a PublishArticleRequest, and sends it through the model. A chosen cover image is
 * uploaded as a multipart file before the article call, and the request's cover is swapped for the
 * returned URL. Every chain uses RxCompose.transformer(mRootView) and an ErrorHandleSubscriber, so
 * transport errors go to mErrorHandler. A failed server response (isSuccess false) shows its msg
 * on the view.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application
import android.net.Uri

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.request.PublishArticleRequest
import cn.talravo.common.utils.asPart
import cn.talravo.module_mine.mvp.contract.PublishArticleContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.lxj.androidktx.AndroidKTX

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class PublishArticlePresenter @Inject constructor(model: PublishArticleContract.Model, rootView: PublishArticleContract.View) :
        BasePresenter<PublishArticleContract.Model, PublishArticleContract.View>(model, rootView) {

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

    /**
     * Fetches the type list. Only a successful response reaches loadTypeSuccess, and a failed one
     * shows the server msg instead.
     */
    fun loadType() {
        mModel.getArticleType().compose(RxCompose.transformer(mRootView))
                .subscribe(object :
                        ErrorHandleSubscriber<BaseResponse<List<ArticleTypeBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<ArticleTypeBean>>) {
                        if(t.isSuccess){
                            mRootView.loadTypeSuccess(t.data)
                        }else{
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }

    /**
     * A ParamNullException raised while reading view fields or building the request is caught
     * below. Its message is shown and no upload is sent.
     */
    fun publishArticle() {
        try {
            val title = mRootView.getArticleTitle()
            val content = mRootView.getContent()
            val typeId = mRootView.getArticleType()
            val cover = mRootView.getCover()
            val request = PublishArticleRequest(typeId, title, content, cover)
            // The cover is taken as a local Uri string and wrapped as a multipart part under the
            // form name "file".
            val uri = Uri.parse(request.cover)
            val part = uri.asPart(AndroidKTX.context, "file")
            // upload the cover first, then publish with the returned url
            mModel.uploadPic(part).compose(RxCompose.transformer(mRootView))
                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<UploadBean>>(mErrorHandler) {
                        override fun onNext(t: BaseResponse<UploadBean>) {
                            if (t.isSuccess && t.data != null) {
                                // Mutates the same request object captured above, so
                                // publishArticleInternal sends the uploaded URL rather than the
                                // local Uri.
                                request.cover = t.data?.url!!
                                publishArticleInternal(request)
                            } else {
                                RxView.showErrorMsg(mRootView, t.msg)
                                // The chain stops here without a second request, so loading is
                                // hidden explicitly.
                                mRootView.hideLoading()
                            }
                        }
                    })

        } catch (e: ParamNullException) {
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    /**
     * Second step of publishing; it can also be called directly with a request whose cover is
     * already a remote URL.
     */
    fun publishArticleInternal(request: PublishArticleRequest) {
        mModel.publishArticle(request).compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            mRootView.publishArticleSuccess()
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }

    /**
     * Same flow as publishArticle, but with the article id added to the request. The isCoverUpdate
     * flag decides whether an upload happens first.
     */
    fun updateArticle(){
        try {
            val id = mRootView.getId()
            val title = mRootView.getArticleTitle()
            val content = mRootView.getContent()
            val typeId = mRootView.getArticleType()
            val cover = mRootView.getCover()
            val coverUpdate = mRootView.isCoverUpdate()
            val request = PublishArticleRequest(typeId, title, content, cover,id)
            // With a new cover the call makes two requests, upload then update. Without one it
            // makes a single update carrying the cover string read from the view.
            if(coverUpdate){
                val uri = Uri.parse(request.cover)
                val part = uri.asPart(AndroidKTX.context, "file")
                mModel.uploadPic(part).compose(RxCompose.transformer(mRootView))
                        .subscribe(object : ErrorHandleSubscriber<BaseResponse<UploadBean>>(mErrorHandler) {
                            override fun onNext(t: BaseResponse<UploadBean>) {
                                if (t.isSuccess && t.data != null) {
                                    request.cover = t.data?.url!!
                                    updateArticleInternal(request)
                                } else {
                                    RxView.showErrorMsg(mRootView, t.msg)
                                    mRootView.hideLoading()
                                }
                            }
                        })
            }else{
                // The cover is not re-uploaded, so the view's cover value is sent exactly as read.
                updateArticleInternal(request)
            }
        } catch (e: ParamNullException) {
            e.message?.let { mRootView.showMessage(it) }
        }
    }

    /**
     * Reports success through updateArticleSuccess rather than publishArticleSuccess, so the view
     * can tell an edit from a new post.
     */
    fun updateArticleInternal(request: PublishArticleRequest) {
        mModel.updateArticle(request).compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            mRootView.updateArticleSuccess()
                        } else {
                            RxView.showErrorMsg(mRootView, t.msg)
                        }
                    }
                })
    }
}
