/*
 * Pairs a consultation comment with an integer type tag.
 */
package cn.talravo.common.bean

import cn.talravo.common.net.bean.ConsulationCommentBean

class CommentAdapterBean(val type: Int, val commentBean: ConsulationCommentBean) {
    /**
     * The three type values are distinct constants, so the type tag can be compared against them.
     */
    companion object {
        const val TYPE_LAWYER = 1000
        const val TYPE_USER = 2000
        const val TYPE_REPLY = 3000
    }
}
