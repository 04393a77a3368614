/*
 * Shows a list of setting rows, choosing one of five layouts for each row from its type (0 to 4).
 * The type delegate maps each type to a layout and is installed in init before any row is bound.
 * convert then fills each layout's views from the row's optional fields. setAvatar and
 * updateSubTextWithPosition change rows in place and then ask the list to redraw.
 */
package cn.talravo.common.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.common.R
import cn.talravo.common.app.circleImage
import cn.talravo.common.app.image
import cn.talravo.common.bean.SettingDataBean
import cn.talravo.common.widget.LawyerCheckView

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettingAdapter(data: MutableList<SettingDataBean>) : BaseDelegateMultiAdapter<SettingDataBean, BaseViewHolder>(data) {

    /**
     * Every row needs a non-null type, or getItemType throws; only types 0 to 4 have a layout.
     */
    var typeDelegate = object : BaseMultiTypeDelegate<SettingDataBean>() {
        override fun getItemType(data: List<SettingDataBean>, position: Int) = data[position].type
            ?: throw NullPointerException()
    }.apply {
        addItemType(0, R.layout.adapter_setting)
        addItemType(1, R.layout.adapter_setting_1)
        addItemType(2, R.layout.adapter_setting_2)
        addItemType(3, R.layout.adapter_setting_3)
        addItemType(4, R.layout.adapter_setting_4)
    }

    init {
        setMultiTypeDelegate(typeDelegate)
    }

    override fun convert(helper: BaseViewHolder, item: SettingDataBean) {
        when (helper.itemViewType) {
            0 -> {
                // If a row has both drawableRes and path, path is applied second, so it replaces
                // the drawable.
                item.drawableRes?.let {
                    helper.getView<ImageView>(R.id.iv_setting).image(item.drawableRes!!)
                }
                item.path?.let {
                    helper.getView<ImageView>(R.id.iv_setting).image(item.path!!)
                }

                item.text?.let { helper.getView<AppCompatTextView>(R.id.tv_setting_text).text = item.text!! }
                // Only the last row hides its divider: with 5 rows, position 4 hides it and
                // positions 0 to 3 show it. Both branches set visibility because recycled views
                // keep their old state.
                if (helper.layoutPosition == data.size - 1) {
                    helper.getView<View>(R.id.dividing_line).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.dividing_line).visibility = View.VISIBLE
                }
            }
            1 -> {
                item.text?.let { helper.getView<AppCompatTextView>(R.id.tv_setting_text).text = item.text!! }
                item.subText?.let { helper.getView<AppCompatTextView>(R.id.tv_setting_sub_text).text = item.subText!! }

            }
            2 -> {
                item.text?.let { helper.getView<AppCompatTextView>(R.id.tv_setting_text).text = item.text!! }
                item.path?.let {
                    helper.getView<ImageView>(R.id.iv_setting).circleImage(item.path!!)
                }
            }
            3 -> {
                item.text?.let {
                    helper.getView<AppCompatTextView>(R.id.tv_title).text = item.text
                }
                // The height is applied only when hintText is set, and inputHeight must then be
                // non-null or the !! throws.
                item.hintText?.let {
                    val editText = helper.getView<AppCompatEditText>(R.id.et_input)
                    editText.hint=item.hintText
                    editText.gravity=(Gravity.TOP)
                    editText.setHeight(item.inputHeight!!)
                }



            }
            4 -> {
                item.text?.let {
                    helper.getView<LawyerCheckView>(R.id.btn_common).text = item.text
                    // The listener is attached only when text is set. It reads layoutPosition at
                    // click time, so it reports the row's current position.
                    helper.getView<LawyerCheckView>(R.id.btn_common).setOnClickListener {
                       getOnItemClickListener()?.onItemClick(this,it,helper.layoutPosition)
                    }
                }
            }
        }
    }

    /**
     * index counts type-2 rows from 1: setAvatar(2, p) changes the second avatar row. filter keeps
     * the same row objects, so the change reaches data. An index with no match changes nothing but
     * still redraws every row.
     */
    fun setAvatar(index: Int, path: String) {
        data.filter { it.type == 2 }
            .onEachIndexed { i, avatarRow ->
                if (i + 1 == index) {
                    avatarRow.path = path
                }
            }
        notifyDataSetChanged()
    }

    /**
     * index is a zero-based position in data, and a position out of range is ignored. Rows of type
     * 2 get a new path and rows of type 1 a new subText. Rows of other types are left unchanged
     * but still redrawn.
     */
    fun updateSubTextWithPosition(index: Int, newValue: String) {
        if (index in 0 until data.size) {
            val item = data[index]
            // 更新 subText 或头像路径
            if (item.type == 2) {
                item.path = newValue
            } else {
                if (item.type == 1) item.subText = newValue
            }
            data[index] = item // 替换元素
            notifyItemChanged(index) // 刷新该位置的View
        }
    }

}
