// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_order
// (kotlinx.android.synthetic.main.activity_order.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_order

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R

val Activity.btn_comfirm: Button get() = findViewById(R.id.btn_comfirm)
val Activity.btn_finish: Button get() = findViewById(R.id.btn_finish)
val Activity.btn_go_chat: Button get() = findViewById(R.id.btn_go_chat)
val Activity.btn_reject: Button get() = findViewById(R.id.btn_reject)
val Activity.ll_accept: LinearLayout get() = findViewById(R.id.ll_accept)
val Activity.ll_inviting: LinearLayout get() = findViewById(R.id.ll_inviting)
val Activity.rv_order_detail: RecyclerView get() = findViewById(R.id.rv_order_detail)
