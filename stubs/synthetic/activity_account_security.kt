// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_account_security
// (kotlinx.android.synthetic.main.activity_account_security.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_account_security

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R

val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
