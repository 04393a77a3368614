/*
 * Collects feedback text and triggers submission through the presenter, which reads the text back
 * through getFeedback. getFeedback checks the trimmed input and reports bad input by throwing
 * ParamNullException with a message for the user. onSuccess closes the screen.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.exception.ParamNullException
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerFeedbackComponent
import cn.talravo.module_mine.di.module.FeedbackModule
import cn.talravo.module_mine.mvp.contract.FeedbackContract
import cn.talravo.module_mine.mvp.presenter.FeedbackPresenter

import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click

import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * 意见反馈
 */
class FeedbackActivity : BaseSupportActivity<FeedbackPresenter>(), FeedbackContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .feedbackModule(FeedbackModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("意见反馈")
        // The presenter pulls the text through getFeedback, so nothing is passed here.
        btn_common.click {
            mPresenter?.feedback()
        }
    }

    // Examples: input of only spaces trims to empty and throws the first message. "  hello  "
    // trims to 5 characters and throws the 20-character message. Exactly 20 characters after
    // trimming is returned.
    override fun getFeedback(): String {
        val feedback  = et_input.editableText.toString().trim()
        if(feedback.isEmpty())
            throw ParamNullException("请输入反馈内容")
        else if(feedback.length < 20)
            throw ParamNullException("请输入至少20个字符")
        else
            return feedback
    }

    // Closing the activity is the only response to a successful submission.
    override fun onSuccess() {
        finish()
    }
}
