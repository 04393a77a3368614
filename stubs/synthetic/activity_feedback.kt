// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_feedback
// (kotlinx.android.synthetic.main.activity_feedback.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.EditText
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.lawyer.R

val Activity.btn_common: LawyerCheckView get() = findViewById(R.id.btn_common)
val Activity.et_input: EditText get() = findViewById(R.id.et_input)
