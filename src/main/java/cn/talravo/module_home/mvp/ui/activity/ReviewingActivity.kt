/*
 * Shows a status screen whose only action is a confirm button that closes the activity. The Dagger
 * component is built in setupActivityComponent, initView supplies the layout, and initData sets
 * the title and attaches the button handler.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerReviewingComponent
import cn.talravo.module_home.di.module.ReviewingModule
import cn.talravo.module_home.mvp.contract.ReviewingContract
import cn.talravo.module_home.mvp.presenter.ReviewingPresenter

import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click

class ReviewingActivity : BaseSupportActivity<ReviewingPresenter>(), ReviewingContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReviewingComponent
                .builder()
                .appComponent(appComponent)
                .reviewingModule(ReviewingModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_reviewing

    /**
     * Nothing is loaded here; the screen shows only what its layout contains.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setTitle("律师状态")
        // Finishing returns the user to the previous screen in the back stack.
        findViewById<AppCompatButton>(R.id.btn_confirm).click {
            finish()
        }
    }

}
