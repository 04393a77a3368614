/*
 * Shows either the privacy policy or the user agreement. ARouter fills type in initData, and type
 * picks both the title and which presenter load runs. The presenter then passes a SchemeBean back
 * to loadSchemeSuccess, which renders its HTML content into the text view.
 */
package cn.talravo.module_login.mvp.ui.activity

import android.os.Bundle
import android.widget.TextView

import androidx.core.text.HtmlCompat

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.net.bean.SchemeBean
import cn.talravo.module_login.R
import cn.talravo.module_login.di.component.DaggerSchemeComponent
import cn.talravo.module_login.di.module.SchemeModule
import cn.talravo.module_login.mvp.contract.SchemeContract
import cn.talravo.module_login.mvp.presenter.SchemePresenter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent

class SchemeActivity : BaseSupportActivity<SchemePresenter>(), SchemeContract.View {
    /**
     * Builds the Dagger component with this activity as the view passed to SchemeModule, which
     * injects mPresenter and the other fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSchemeComponent.builder()
                .appComponent(appComponent)
                .schemeModule(SchemeModule(this))
                .build()
                .inject(this)
    }


    // 0 shows the privacy policy, anything else the user agreement
    @Autowired(name = "scheme_type")
    @JvmField
    var type = 0


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheme
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection must run before type is read; without it type stays 0 and the privacy policy
        // is shown whatever the route passed.
        ARouter.getInstance().inject(this)
        title = if (type != 0) getString(R.string.user_scheme) else getString(R.string.privacy_title)
        loadScheme()
    }

    private fun loadScheme() {
        if (type == 0)
            // mPresenter is nullable, so when it is null no load starts and the text view keeps
            // its layout content.
            mPresenter?.loadScheme()
        else
            mPresenter?.loadUserScheme()
    }

    override fun loadSchemeSuccess(schemeBean: SchemeBean) {
        val tvScheme: TextView = findViewById(R.id.tv_scheme)
        // Each separator flag ends that block element with a single line break instead of two, so
        // paragraphs, lists, list items, headings, divs and blockquotes render compactly.
        tvScheme.text = HtmlCompat.fromHtml(schemeBean.content, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
    }
}
