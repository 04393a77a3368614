// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_serve_project
// (kotlinx.android.synthetic.main.activity_serve_project.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_serve_project

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.lawyer.R

val Activity.btn_common: LawyerCheckView get() = findViewById(R.id.btn_common)
val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
