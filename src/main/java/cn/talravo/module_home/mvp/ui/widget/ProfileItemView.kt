/*
 * Profile row showing a title and either a subtitle text or an image. The constructor inflates
 * item_profile into this view and caches its title, subtitle and image views. bind, updateData and
 * updateImage each pick one side: a blank URL hides the image and shows the subtitle, and any
 * other value hides the subtitle and loads the image. getSub reads the subtitle text back.
 */
package cn.talravo.module_home.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cn.talravo.albumselector.entry.ImageBean
import cn.talravo.common.app.image
import cn.talravo.module_home.R

import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

class ProfileItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var tvTitle: TextView
    lateinit var tvSub: TextView
    lateinit var img: ImageView
    var binding: ViewGroup
    init {
        // With attachToRoot true, inflate returns the root, so binding is this view itself; it
        // must be assigned before initView looks views up in it.
        binding = LayoutInflater.from(context).inflate(R.layout.item_profile, this, true) as ViewGroup
        initView()
    }

    /**
     * 初始化标题、副标题和图片控件
     * */
    fun initView() {

        tvTitle = binding.findViewById(R.id.tv_title)
        tvSub = binding.findViewById(R.id.tv_sub)

        img = binding.findViewById<ImageView>(R.id.img);

    }

    /**
     * subString only sets the hint, while getSub reads the text, which bind leaves as it was.
     */
    fun bind(title: String, subString: String, imgUrl: String = "") {
        tvTitle.text = title
        tvSub.hint = subString
        if (imgUrl.isBlank()) {
            binding.findViewById<AppCompatImageView>(R.id.img).gone()
            tvSub.visible()
        } else {
            tvSub.gone()
            binding.findViewById<AppCompatImageView>(R.id.img).image(imgUrl)

        }

    }

    /**
     * Unlike bind, this sets the subtitle text, so after updateData("Tom") getSub() returns "Tom";
     * a URL of only spaces counts as blank.
     */
    fun updateData(subStr: String, imgUrl: String = "") {
        if (imgUrl.isBlank()) {
            binding.findViewById<AppCompatImageView>(R.id.img).gone()
            tvSub.text = subStr
            tvSub.visible()
        } else {
            tvSub.gone()
            binding.findViewById<AppCompatImageView>(R.id.img).image(imgUrl)
            binding.findViewById<AppCompatImageView>(R.id.img).visible()
        }
    }

    /**
     * Trims the displayed text, so " Tom " yields "Tom".
     */
    fun getSub(): String {
        return findViewById<AppCompatTextView>(R.id.tv_sub).text.toString().trim()

    }

    fun updateImage(imageBean: ImageBean) {
        binding.findViewById<AppCompatImageView>(R.id.img).apply { image(imageBean.uriStr) }.visible()
        tvSub.gone()
    }

}
