/*
 * Shows a screen titled by the kind of message it was opened for. ARouter's injector fills type
 * from the launching intent before initData reads it. The Dagger component built in
 * setupActivityComponent supplies the CommentListPresenter.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerCommentListComponent
import cn.talravo.module_message.di.module.CommentListModule
import cn.talravo.module_message.mvp.contract.CommentListContract
import cn.talravo.module_message.mvp.presenter.CommentListPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent

class CommentListActivity : BaseSupportActivity<CommentListPresenter>(), CommentListContract.View {
    /**
     * A plain field that the injector assigns; after injection it holds the "type_message" extra,
     * or null when the intent lacks it.
     */
    @JvmField
    var type: String? = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommentListComponent.builder()
                .appComponent(appComponent)
                .commentListModule(CommentListModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_comment_list

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before the when, or type keeps its default "" and no title is set.
        ARouter.getInstance().inject(this)
        // Only "system" and "comment" set a title; any other value, null included, leaves the
        // title unchanged.
        when (type) {
            "system" -> setTitle("系统消息")
            "comment" -> setTitle("评论消息")
        }
    }
}
