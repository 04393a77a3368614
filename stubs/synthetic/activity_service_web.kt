// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_service_web
// (kotlinx.android.synthetic.main.activity_service_web.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_service_web

import android.app.Activity
import android.webkit.WebView
import cn.talravo.lawyer.R

val Activity.webview: WebView get() = findViewById(R.id.webview)
