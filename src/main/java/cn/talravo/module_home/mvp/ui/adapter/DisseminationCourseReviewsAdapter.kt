/*
 * Binds each CourseReviewsBean into a course review row. It loads the avatar as a circle from the
 * avatar path placed after a fixed base address. It also sets the username, the creation time
 * formatted by toTime and the review content.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.talravo.common.app.circleImage
import cn.talravo.common.app.toTime
import cn.talravo.common.net.bean.CourseReviewsBean
import cn.talravo.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows come from the list the adapter is created with.
 */
class DisseminationCourseReviewsAdapter(data: MutableList<CourseReviewsBean>) : BaseQuickAdapter<CourseReviewsBean, BaseViewHolder>(R.layout.homt_item_course_review, data) {
    override fun convert(helper: BaseViewHolder, item: CourseReviewsBean) {
        // The avatar value is joined to the base address as it stands, with no fallback for a
        // missing value.
        helper.getView<ImageView>(R.id.iv_avatar).circleImage("http://app.legalhub.example/" + item.avatar)
        helper.getView<AppCompatTextView>(R.id.tv_title).text = item.username
        helper.getView<AppCompatTextView>(R.id.tv_time).text = item.createtime.toTime()
        helper.getView<AppCompatTextView>(R.id.tv_reviews).text = item.content

    }
}
