// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_publish_article
// (kotlinx.android.synthetic.main.activity_publish_article.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_publish_article

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.lawyer.R

val Activity.btn_common: LawyerCheckView get() = findViewById(R.id.btn_common)
val Activity.cl_type: ConstraintLayout get() = findViewById(R.id.cl_type)
val Activity.et_article_title: EditText get() = findViewById(R.id.et_article_title)
val Activity.et_content: EditText get() = findViewById(R.id.et_content)
val Activity.iv_cover: ImageView get() = findViewById(R.id.iv_cover)
val Activity.tv_type: TextView get() = findViewById(R.id.tv_type)
