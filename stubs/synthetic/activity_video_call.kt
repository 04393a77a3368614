// Stand-in for the Kotlin synthetic views (kotlin-android-extensions) of layout activity_video_call.
package kotlinx.android.synthetic.main.activity_video_call

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.talravo.module_message.R
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * These Activity properties call findViewById on each read, unlike the plugin, which caches found
 * views.
 */
val Activity.video_remote: TXCloudVideoView get() = findViewById(R.id.video_remote)
val Activity.video_local: TXCloudVideoView get() = findViewById(R.id.video_local)
val Activity.ic_zoom: ImageView get() = findViewById(R.id.ic_zoom)
val Activity.ll_user: LinearLayout get() = findViewById(R.id.ll_user)
val Activity.iv_avatar: ImageView get() = findViewById(R.id.iv_avatar)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_invite: TextView get() = findViewById(R.id.tv_invite)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
val Activity.ll_mute: LinearLayout get() = findViewById(R.id.ll_mute)
val Activity.img_mute: ImageView get() = findViewById(R.id.img_mute)
val Activity.ll_hangup: LinearLayout get() = findViewById(R.id.ll_hangup)
val Activity.ll_dialing: LinearLayout get() = findViewById(R.id.ll_dialing)
val Activity.ll_handsfree: LinearLayout get() = findViewById(R.id.ll_handsfree)
val Activity.img_handsfree: ImageView get() = findViewById(R.id.img_handsfree)

/**
 * requireView throws IllegalStateException when the fragment has no view, unlike the real
 * synthetic accessor, which returns null in that case.
 */
val Fragment.video_remote: TXCloudVideoView get() = requireView().findViewById(R.id.video_remote)
val Fragment.video_local: TXCloudVideoView get() = requireView().findViewById(R.id.video_local)
val Fragment.ic_zoom: ImageView get() = requireView().findViewById(R.id.ic_zoom)
val Fragment.ll_user: LinearLayout get() = requireView().findViewById(R.id.ll_user)
val Fragment.iv_avatar: ImageView get() = requireView().findViewById(R.id.iv_avatar)
val Fragment.tv_name: TextView get() = requireView().findViewById(R.id.tv_name)
val Fragment.tv_invite: TextView get() = requireView().findViewById(R.id.tv_invite)
val Fragment.tv_time: TextView get() = requireView().findViewById(R.id.tv_time)
val Fragment.ll_mute: LinearLayout get() = requireView().findViewById(R.id.ll_mute)
val Fragment.img_mute: ImageView get() = requireView().findViewById(R.id.img_mute)
val Fragment.ll_hangup: LinearLayout get() = requireView().findViewById(R.id.ll_hangup)
val Fragment.ll_dialing: LinearLayout get() = requireView().findViewById(R.id.ll_dialing)
val Fragment.ll_handsfree: LinearLayout get() = requireView().findViewById(R.id.ll_handsfree)
val Fragment.img_handsfree: ImageView get() = requireView().findViewById(R.id.img_handsfree)
