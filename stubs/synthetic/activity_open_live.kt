// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_open_live
// (kotlinx.android.synthetic.main.activity_open_live.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_open_live

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.lawyer.R

val Activity.btn_common: LawyerCheckView get() = findViewById(R.id.btn_common)
val Activity.btn_input_submit: Button get() = findViewById(R.id.btn_input_submit)
val Activity.et_input: EditText get() = findViewById(R.id.et_input)
val Activity.ll_room: LinearLayout get() = findViewById(R.id.ll_room)
val Activity.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val Activity.tv_room: TextView get() = findViewById(R.id.tv_room)
val Activity.tv_start_time: TextView get() = findViewById(R.id.tv_start_time)
