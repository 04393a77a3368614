/*
 * Shows CategoryBean names as a single-choice list in home_item_question_type rows; the row at
 * selectedPosition gets the app_pop_selected colour and the others app_pop_normal.
 * setSelectedItemPosition moves the highlight and getSelectedId reports the chosen category's id.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述: 分类
 */
class QuestionTypeAdapter(data: MutableList<CategoryBean>) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.home_item_question_type, data) {

    /**
     * Defaults to 0, so the first category is highlighted until a caller picks another.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        holder.getView<TextView>(R.id.tv_type).apply {
            text = item.name

            when(holder.adapterPosition == selectedPosition) {
                true -> setTextColor(ContextCompat.getColor(this@QuestionTypeAdapter.context, R.color.app_pop_selected))
                false -> setTextColor(ContextCompat.getColor(this@QuestionTypeAdapter.context, R.color.app_pop_normal))
            }
        }
    }

    /**
     * Redraws all rows so the previously highlighted row is reset along with the newly chosen one.
     */
    fun setSelectedItemPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * An empty list yields 0; otherwise the id of the item at selectedPosition, for example
     * position 1 returns the second category's id.
     */
    fun getSelectedId(): Int {
        return if(data.size > 0) data[selectedPosition].id else 0
    }
}
