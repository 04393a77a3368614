// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_live_capture
// (kotlinx.android.synthetic.main.activity_live_capture.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_live_capture

import android.app.Activity
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import cn.talravo.lawyer.R
import com.tencent.liteav.liveroom.ui.widget.like.TCHeartLayout
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * No caching happens in this stub: each property calls findViewById again, unlike the plugin's
 * synthetics, which cache per activity.
 */
val Activity.anchor_iv_head_icon: ImageView get() = findViewById(R.id.anchor_iv_head_icon)
val Activity.anchor_video_view: TXCloudVideoView get() = findViewById(R.id.anchor_video_view)
val Activity.group_live: Group get() = findViewById(R.id.group_live)
val Activity.heart_layout: TCHeartLayout get() = findViewById(R.id.heart_layout)
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.iv_record_ball: ImageView get() = findViewById(R.id.iv_record_ball)
val Activity.list_chat: ListView get() = findViewById(R.id.list_chat)
val Activity.tv_broadcasting_time: TextView get() = findViewById(R.id.tv_broadcasting_time)
val Activity.tv_member_counts: TextView get() = findViewById(R.id.tv_member_counts)
val Activity.tv_message_input: TextView get() = findViewById(R.id.tv_message_input)
