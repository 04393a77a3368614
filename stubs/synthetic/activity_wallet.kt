// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_wallet
// (kotlinx.android.synthetic.main.activity_wallet.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_wallet

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.ll_withdraw: LinearLayout get() = findViewById(R.id.ll_withdraw)
val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
val Activity.smart_layout: SmartRefreshLayout get() = findViewById(R.id.smart_layout)
val Activity.tv_money: TextView get() = findViewById(R.id.tv_money)
