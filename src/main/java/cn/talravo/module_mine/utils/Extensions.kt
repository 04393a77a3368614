/*
 * Extension helpers that let the settings, publish-article and article-management activities open
 * shared dialogs through their builders, each using the calling activity as context.
 */
package cn.talravo.module_mine.utils

import cn.talravo.base.BaseDialog
import cn.talravo.common.dialog.ClearCacheDialog
import cn.talravo.common.dialog.DeleteDialog
import cn.talravo.common.dialog.SuccessDialog
import cn.talravo.module_mine.mvp.ui.activity.ArticleManageActivity
import cn.talravo.module_mine.mvp.ui.activity.PublishArticleActivity
import cn.talravo.module_mine.mvp.ui.activity.SettingActivity

/**
 * 显示通用的是否确定提示
 */
fun SettingActivity.showDeleteDialog(listen: ClearCacheDialog.OnListener, contentStr: String) {
    // contentStr becomes the dialog text, and the caller's listener gets the dialog callbacks
    // directly.
    ClearCacheDialog.Builder(this)
        .setContent(contentStr)
        .setListener(listen)
        .show()
}

/**
 * 显示发布成功的提示框，关闭时回调 listen
 */
fun PublishArticleActivity.showDialag(content: String,listen: () -> Unit){
    // Only onCancel of SuccessDialog.OnListener is overridden here, so listen fires when the
    // dialog reports cancel.
    SuccessDialog.Builder(this)
        .setContent(content)
        .setListener(object : SuccessDialog.OnListener {
            override fun onCancel(dialog: BaseDialog?) {
                listen()
            }
        })
        .show()
}


/**
 * 显示通用的是否确定提示
 */
fun ArticleManageActivity.showDeleteDialog(listen: DeleteDialog.OnListener) {
    DeleteDialog.Builder(this).setListener(listen).show()
}
