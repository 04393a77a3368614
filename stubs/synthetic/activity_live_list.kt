// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_live_list
// (kotlinx.android.synthetic.main.activity_live_list.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_live_list

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.public_toolbar_sub: AppCompatTextView get() = findViewById(R.id.public_toolbar_sub)
val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
val Activity.smart_layout: SmartRefreshLayout get() = findViewById(R.id.smart_layout)
val Activity.webview_article: WebView get() = findViewById(R.id.webview_article)
