/*
 * List adapter with two row types for comments. The delegate turns each bean's type into one of
 * two registered layouts, and convert fills that layout from the bean's commentBean. Lawyer rows
 * show avatar, name, reply count, time and content. Reply rows show avatar, name, the replied-to
 * user's name, time and content.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.talravo.common.app.circleImage
import cn.talravo.common.app.toTime
import cn.talravo.common.bean.CommentAdapterBean
import cn.talravo.module_home.R
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentAdapter(data: MutableList<CommentAdapterBean>?) : BaseDelegateMultiAdapter<CommentAdapterBean, BaseViewHolder>(data) {
    /**
     * The type read from the bean at the position picks the layout, so it must be one of the types
     * registered in init.
     */
    var typeDelegate: BaseMultiTypeDelegate<CommentAdapterBean> = object : BaseMultiTypeDelegate<CommentAdapterBean>() {
        override fun getItemType(data: List<CommentAdapterBean>, position: Int): Int {
            return data[position].type
        }
    }

    init {
        // 1000: lawyer comment, 3000: reply to a comment
        typeDelegate.run {
            addItemType(CommentAdapterBean.TYPE_LAWYER, R.layout.adapter_comment_lawyer)
            addItemType(CommentAdapterBean.TYPE_REPLY, R.layout.adapter_comment_reply)
        }
        // The delegate is registered in init, so it is in place before any row is created.
        setMultiTypeDelegate(typeDelegate)
    }

    override fun convert(helper: BaseViewHolder, item: CommentAdapterBean) {
        // Beans of any other type fall through both branches and leave the row's views as they
        // were.
        when (item.type) {
            CommentAdapterBean.TYPE_LAWYER -> {
                val commentBean = item.commentBean
                // The avatar path is appended to a fixed base address. A missing user or avatar
                // leaves just the base.
                helper.getView<ImageView>(R.id.iv_lawyer_avatar).circleImage("http://app.legalhub.example/" + (commentBean.user?.avatar ?: ""))
                helper.getView<AppCompatTextView>(R.id.tv_lawyer_name).text = commentBean.user?.nickname ?: ""
                // The count is placed between a fixed prefix and suffix, so a count of 5 shows as
                // prefix + "5" + suffix.
                helper.getView<AppCompatTextView>(R.id.tv_lawyer_reply_count).text = "回复次数："+commentBean.toCommentCount + "次"
                helper.getView<AppCompatTextView>(R.id.tv_lawyer_reply_time).text = commentBean.createtime.toTime()
                helper.getView<AppCompatTextView>(R.id.tv_lawyer_reply).text = commentBean.content
            }
            CommentAdapterBean.TYPE_REPLY -> {
                val commentBean = item.commentBean
                helper.getView<ImageView>(R.id.iv_user_avatar).circleImage("http://app.legalhub.example/" + (commentBean.user?.avatar ?: ""))
                helper.getView<AppCompatTextView>(R.id.tv_user_name).text = commentBean.user?.nickname ?: ""
                // Unlike the name above, there is no "" fallback here. A null nickname is passed
                // as null text, which a TextView shows as empty.
                helper.getView<AppCompatTextView>(R.id.tv_reply_name).text = commentBean.toUser?.nickname
                helper.getView<AppCompatTextView>(R.id.tv_user_reply_time).text = commentBean.createtime.toTime()
                helper.getView<AppCompatTextView>(R.id.tv_user_reply).text = commentBean.content
            }
        }
    }
}
