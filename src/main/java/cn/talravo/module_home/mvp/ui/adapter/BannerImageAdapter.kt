/*
 * Banner adapter that builds each page as a full-size, center-cropped ImageView in code, with no
 * layout inflation. It binds each BannerDataBean by loading its path and/or its res into that
 * view.
 */
package cn.talravo.module_home.mvp.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.common.app.image
import cn.talravo.common.bean.BannerDataBean
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(datas: List<BannerDataBean>?) : BannerAdapter<BannerDataBean, BannerImageAdapter.BannerViewHolder>(datas) {
    override fun onBindView(holder: BannerViewHolder?, data: BannerDataBean?, position: Int, size: Int) {
        data?.path?.let {
            // A null path skips this load.
            holder?.imageView?.image(it)
        }
        // When both path and res are set, both loads run, and res is the one requested last.
        data?.res?.toInt()?.let {
            holder?.imageView?.image(data.res!!)
        }


    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        /**
         * The ImageView itself is the holder's root view, matching the banner's size in both
         * directions.
         */
        return BannerViewHolder(ImageView(parent?.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }
}
