/*
 * Edits one text value chosen by the type extra and returns it to the caller as a trimmed
 * "edit_value" result. In initData the routed extras are injected first. Then "introduce" shows
 * et_input and "office" shows et_input_office, each prefilled with defaultValue. The button writes
 * the result into the intent that started the activity, sets RESULT_OK and finishes.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerEditComponent
import cn.talravo.module_home.di.module.EditModule
import cn.talravo.module_home.mvp.contract.EditContract
import cn.talravo.module_home.mvp.presenter.EditPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

class EditActivity : BaseSupportActivity<EditPresenter>(), EditContract.View {

    /**
     * Both fields start as empty strings, but injection sets them to null when the extras are
     * missing.
     */
    @JvmField
    var defaultValue: String? = ""

    @JvmField
    var type: String? = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEditComponent
            .builder()
            .appComponent(appComponent)
            .editModule(
                EditModule(this)
            )
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // A null type skips all setup; an unrecognised type still relabels the button but gives it
        // no click action.
        if (type != null) {
            when (type) {
                "introduce" -> {
                    setTitle("律师简介")
                    findViewById<AppCompatEditText>(R.id.et_input_office).gone()
                    findViewById<AppCompatEditText>(R.id.et_input).visible()

                    findViewById<AppCompatEditText>(R.id.et_input).setText(defaultValue)
                    findViewById<LawyerCheckView>(R.id.btn_common).click {
                        val value = findViewById<AppCompatEditText>(R.id.et_input)?.text.toString()
                        // Because the launching intent is reused, the returned intent also carries
                        // the original extras.
                        intent.putExtra("edit_value", value.trim())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                "office" -> {
                    setTitle("律师事务所")
                    findViewById<AppCompatEditText>(R.id.et_input_office).visible()
                    findViewById<AppCompatEditText>(R.id.et_input).gone()

                    findViewById<AppCompatEditText>(
                        R.id.et_input_office
                    ).setText(defaultValue)
                    findViewById<LawyerCheckView>(R.id.btn_common).click {
                        val value = findViewById<AppCompatEditText>(R.id.et_input_office)?.text.toString()
                        intent.putExtra("edit_value", value.trim())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }

            findViewById<LawyerCheckView>(R.id.btn_common)?.text = "保存"
        }
    }
}
