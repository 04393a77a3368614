// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_with_draw
// (kotlinx.android.synthetic.main.activity_with_draw.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_with_draw

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import cn.talravo.lawyer.R

val Activity.btn_confirm: Button get() = findViewById(R.id.btn_confirm)
val Activity.et_account: EditText get() = findViewById(R.id.et_account)
val Activity.et_money: EditText get() = findViewById(R.id.et_money)
val Activity.et_name: EditText get() = findViewById(R.id.et_name)
