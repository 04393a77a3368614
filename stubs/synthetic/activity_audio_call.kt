// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_audio_call
// (kotlinx.android.synthetic.main.activity_audio_call.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_audio_call

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.talravo.lawyer.R

/**
 * Each access calls findViewById again in this stub, unlike kotlin-android-extensions, which
 * caches found views per activity.
 */
val Activity.ic_zoom: ImageView get() = findViewById(R.id.ic_zoom)
val Activity.img_handsfree: ImageView get() = findViewById(R.id.img_handsfree)
val Activity.img_mute: ImageView get() = findViewById(R.id.img_mute)
val Activity.iv_avatar: ImageView get() = findViewById(R.id.iv_avatar)
val Activity.ll_dialing: LinearLayout get() = findViewById(R.id.ll_dialing)
val Activity.ll_handsfree: LinearLayout get() = findViewById(R.id.ll_handsfree)
val Activity.ll_hangup: LinearLayout get() = findViewById(R.id.ll_hangup)
val Activity.ll_mute: LinearLayout get() = findViewById(R.id.ll_mute)
val Activity.tv_invite: TextView get() = findViewById(R.id.tv_invite)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
