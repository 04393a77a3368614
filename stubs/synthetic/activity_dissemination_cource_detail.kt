// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_dissemination_cource_detail
// (kotlinx.android.synthetic.main.activity_dissemination_cource_detail.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_dissemination_cource_detail

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

val Activity.btn_input_submit: Button get() = findViewById(R.id.btn_input_submit)
val Activity.et_input: EditText get() = findViewById(R.id.et_input)
val Activity.iv_input_avatar: ImageView get() = findViewById(R.id.iv_input_avatar)
val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
val Activity.video_player: StandardGSYVideoPlayer get() = findViewById(R.id.video_player)
