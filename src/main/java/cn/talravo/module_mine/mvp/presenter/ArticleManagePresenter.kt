/*
 * Loads and edits the user's article list for the article management screen. Each method fetches
 * an Observable from the model, applies the RxCompose transformer bound to the view, and
 * subscribes with an ErrorHandleSubscriber so thrown errors go to mErrorHandler. Responses are
 * split on isSuccess into a matching view callback or an error message from msg. Paging is not
 * stored here: loadArticle always asks for page 1, while loadMoreArticle takes the page number
 * from its caller, which must track it.
 */
package cn.talravo.module_mine.mvp.presenter

import android.app.Application

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_mine.mvp.contract.ArticleManageContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * ================================================
 *
 * 文章管理
 */
@ActivityScope
class ArticleManagePresenter @Inject constructor(
    model: ArticleManageContract.Model,
    rootView: ArticleManageContract.View
) :
    BasePresenter<ArticleManageContract.Model, ArticleManageContract.View>(model, rootView) {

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
     * Fetches the article categories, presumably to build the type filter the other loads take as
     * their type argument. The list is passed to the view as returned, without sorting or
     * filtering.
     */
    fun loadArticleType() {
        mModel.getAllArticleType()
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<List<ArticleTypeBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<List<ArticleTypeBean>>) {

                    if (t.isSuccess) {
                        mRootView.loadArticleTypeSuccess(t.data)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }

                }
            })
    }

    fun loadArticle(type: Int = 0) {
        // The page is fixed at 1, so this is a reload from the start. It reports through
        // loadArticleSuccess, which the view can use to replace its list rather than append to it.
        mModel.getArticle(1, type)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<PageListBean<ArticleBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<PageListBean<ArticleBean>>) {
                    if (t.isSuccess) {
                        mRootView.loadArticleSuccess(t.data)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }

                }
            })
    }

    //加载更多文章
    fun loadMoreArticle(page: Int, type: Int = 0) {
        // The caller supplies the next page number, for example 2 after a first load. Results go
        // to loadMoreArticleSuccess so the view can append them. Passing 1 here would fetch the
        // first page again through the append path.
        mModel.getArticle(page, type)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<PageListBean<ArticleBean>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<PageListBean<ArticleBean>>) {
                    if (t.isSuccess) {
                        mRootView.loadMoreArticleSuccess(t.data)
                    } else {
                        RxView.showErrorMsg(mRootView, t.msg)
                    }

                }
            })
    }

    //删除文章
    fun deleteArticle(id: Int, action: () -> Unit) {
        mModel.deleteArticle(id)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    when {
                        t.isSuccess -> {
                            // The caller's action runs before the view is told, and only on
                            // success. A failed delete leaves the caller's local list untouched.
                            action.invoke()
                            mRootView.deleteArticleSuccess()
                        }
                        else -> RxView.showErrorMsg(mRootView, t.msg)
                    }

                }
            })
    }

    //修改文章状态
    fun updateStatus(id: Int, status: Int, action: () -> Unit) {
        mModel.updateStatus(id, status)
            .compose(RxCompose.transformer(mRootView))
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<ArticleBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<ArticleBean>) {
                    when {
                        t.isSuccess -> {
                            // As with deleteArticle, the callback runs first and only when
                            // isSuccess is true, followed by the view update with the returned
                            // data.
                            action.invoke()
                            mRootView.updateStatusSuccess(t.data)
                        }
                        else -> RxView.showErrorMsg(mRootView, t.msg)
                    }

                }
            })
    }
}
