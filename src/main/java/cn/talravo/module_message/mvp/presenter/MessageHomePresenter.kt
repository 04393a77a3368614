/*
 * Fetches three independent pieces of data for the message tab. Each request goes through
 * RxCompose.transformer with the view, and an ErrorHandleSubscriber bound to mErrorHandler
 * receives it. A successful response passes its data to the matching view callback, any other
 * response shows the server msg, and stream errors go to the handler. The methods share no state,
 * so the view may call them in any order or repeatedly, and each reply reaches only its own
 * callback.
 */
package cn.talravo.module_message.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.UnreadCountBean
import cn.talravo.module_message.mvp.contract.MessageHomeContract

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Message tab: the comment and system notice unread counts and the list of chats.
 */
@FragmentScope
class MessageHomePresenter @Inject constructor(model: MessageHomeContract.Model, rootView: MessageHomeContract.View) :
        BasePresenter<MessageHomeContract.Model, MessageHomeContract.View>(model, rootView) {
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

    /**
     * Only a response with isSuccess true reaches getCommentUnReadCountSuccess; the view gets no
     * count update otherwise.
     */
    fun getCommentUnReadCount() {
        mModel.getCommentUnReadCount()
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UnreadCountBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<UnreadCountBean>) {
                        if (t.isSuccess)
                            mRootView.getCommentUnReadCountSuccess(t.data)
                        else
                            RxView.showErrorMsg(mRootView, t.msg)
                    }
                })
    }

    /**
     * Same flow as the comment count, but through getSystemUnReadCount and its own view callback,
     * so the two counts can arrive in either order.
     */
    fun getSystemUnReadCount() {
        mModel.getSystemUnReadCount()
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UnreadCountBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<UnreadCountBean>) {
                        if (t.isSuccess)
                            mRootView.getSystemUnReadCountSuccess(t.data)
                        else
                            RxView.showErrorMsg(mRootView, t.msg)
                    }
                })
    }

    /**
     * The list is handed to onChatListGet exactly as received; the presenter neither sorts nor
     * caches it, so the view decides how a new list replaces the shown one.
     */
    fun getUserChatList() {
        mModel.getUserChatList()
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<MutableList<ChatBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<MutableList<ChatBean>>) {
                        if (t.isSuccess)
                            mRootView.onChatListGet(t.data)
                        else
                            RxView.showErrorMsg(mRootView, t.msg)
                    }
                })
    }

}
