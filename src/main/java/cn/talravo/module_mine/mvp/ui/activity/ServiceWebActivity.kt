/*
 * Opens a customer-service web page inside a WebView and sets the screen title. `initData` sets
 * the title first, then configures the WebView client and settings before loading the fixed page.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerServiceWebComponent
import cn.talravo.module_mine.di.module.ServiceWebModule
import cn.talravo.module_mine.mvp.contract.ServiceWebContract
import cn.talravo.module_mine.mvp.presenter.ServiceWebPresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.activity_service_web.*

class ServiceWebActivity : BaseSupportActivity<ServiceWebPresenter>(), ServiceWebContract.View {


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerServiceWebComponent.builder()
            .appComponent(appComponent)
            .serviceWebModule(ServiceWebModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_service_web
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initWebview()
    }

    fun initToolbar() {
        setTitle("联系客服")
    }

    fun initWebview() {
        webview.setWebViewClient(object : WebViewClient() {
            // Every link the page follows is loaded in this same WebView, and returning true tells
            // the WebView the navigation has been handled.
            override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
                webView!!.loadUrl(webResourceRequest!!.url.toString())
                return true
            }
        })
        val settings: WebSettings = webview.settings
        //自适应屏幕
        settings.setLoadWithOverviewMode(true)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // File access is turned off, so pages in this WebView cannot load local files.
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setAppCacheEnabled(true)
        // `mixedContentMode` exists only from API 21. The NEVER_ALLOW value stops an https page
        // from loading http resources.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // The URL is loaded last so that the client and all the settings above already apply to
        // the first page.
        webview.loadUrl("https://www.company.example/zixun")
    }
}
