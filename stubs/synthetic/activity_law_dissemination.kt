// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_law_dissemination
// (kotlinx.android.synthetic.main.activity_law_dissemination.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_law_dissemination

import android.app.Activity
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
val Activity.smart_layout: SmartRefreshLayout get() = findViewById(R.id.smart_layout)
val Activity.webview_article: WebView get() = findViewById(R.id.webview_article)
