// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_home_manager
// (kotlinx.android.synthetic.main.activity_home_manager.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_home_manager

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import cn.talravo.module_home.mvp.ui.widget.TagLayout

/**
 * Each property runs findViewById on every read in this stub, unlike the kotlin-android-extensions
 * synthetics, which cache found views per activity.
 */
val Activity.iv_recommended_approve: ImageView get() = findViewById(R.id.iv_recommended_approve)
val Activity.iv_recommended_avatar: ImageView get() = findViewById(R.id.iv_recommended_avatar)
val Activity.lw_type: TagLayout get() = findViewById(R.id.lw_type)
val Activity.rv_latest_articles: RecyclerView get() = findViewById(R.id.rv_latest_articles)
val Activity.rv_service_project: RecyclerView get() = findViewById(R.id.rv_service_project)
val Activity.tv_article_more: TextView get() = findViewById(R.id.tv_article_more)
val Activity.tv_consulting_count: TextView get() = findViewById(R.id.tv_consulting_count)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_praise: TextView get() = findViewById(R.id.tv_praise)
val Activity.tv_simple_desc: TextView get() = findViewById(R.id.tv_simple_desc)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
