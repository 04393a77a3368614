/*
 * Lets a ChatActivity build a ClearCacheDialog with the given text and listener, then show it
 * straight away.
 */
package cn.talravo.module_message

import cn.talravo.common.dialog.ClearCacheDialog
import cn.talravo.module_message.mvp.ui.activity.ChatActivity

fun ChatActivity.showDialag(content: String, listen: ClearCacheDialog.OnListener) {
    ClearCacheDialog.Builder(this)
        .setContent(content)
        .setListener(listen)
        .show()
}
