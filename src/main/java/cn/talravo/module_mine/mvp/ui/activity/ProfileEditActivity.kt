/*
 * Shows a single-field editing screen that works in one of two modes, chosen by the type extra:
 * one edits a nickname, the other a personal introduction. initData first fills type and
 * defaultValue through ARouter injection. It then shows the matching input field, prefills it with
 * defaultValue and wires the save button. On save, the trimmed text goes into the launching intent
 * under INTENT_EDIT_VALUE and is returned with RESULT_OK, so the caller reads the edit from its
 * activity result.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.widget.AppCompatEditText

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerProfileEditComponent
import cn.talravo.module_mine.di.module.ProfileEditModule
import cn.talravo.module_mine.mvp.contract.ProfileEditContract
import cn.talravo.module_mine.mvp.presenter.ProfileEditPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

class ProfileEditActivity : BaseSupportActivity<ProfileEditPresenter>(), ProfileEditContract.View {
    @JvmField
    var type: String? = ""

    /**
     * Text that the visible input starts with, taken from the default_value extra.
     */
    @JvmField
    var defaultValue: String? = ""

    /**
     * Builds the Dagger graph with this activity passed to ProfileEditModule, then injects this
     * activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProfileEditComponent
            .builder()
            .appComponent(appComponent)
            .profileEditModule(ProfileEditModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_profile_edit
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Must run before type and defaultValue are read; until then they hold their initial
        // values, not the intent extras.
        ARouter.getInstance().inject(this)
        // A null type skips everything below, including the button label; a type that matches
        // neither constant only relabels the button.
        type?.let { editType ->
            when (editType){
                AppConstant.EDIT_NAME -> {
                    /**
                     * 编辑昵称
                     */
                    title = "编辑昵称"
                    findViewById<AppCompatEditText>(R.id.et_input_name).also {
                        it.visible()
                    }
                    findViewById<AppCompatEditText>(R.id.et_input).also {
                        it.gone()
                    }
                    findViewById<AppCompatEditText>(R.id.et_input_name).run {  setText(defaultValue)}

                    findViewById<LawyerCheckView>(R.id.btn_common).also {
                        it.click {
                            // Whitespace-only input such as "  " trims to "", shows a prompt and
                            // keeps the screen open.
                            val name = findViewById<AppCompatEditText>(R.id.et_input_name)?.text.toString().trim()
                            if(name.isBlank()){
                                showMessage("请输入昵称")
                                return@click
                            }
                            // The result reuses the launching intent, so the extras it arrived
                            // with, such as edit_type, are sent back along with the edited value.
                            intent.putExtra(AppConstant.INTENT_EDIT_VALUE, name)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                AppConstant.EDIT_PERSONAL_PROFILE -> {
                    /**
                     * 编辑介绍
                     */
                    title = "编辑个人简介"
                    findViewById<AppCompatEditText>(R.id.et_input_name).also {
                        it.gone()
                    }
                    findViewById<AppCompatEditText>(R.id.et_input).also {
                        it.visible()
                    }
                    findViewById<AppCompatEditText>(R.id.et_input).run {  setText(defaultValue)}
                    findViewById<LawyerCheckView>(R.id.btn_common).also {
                        it.click {
                            // Unlike the nickname branch, blank text is not rejected, so an empty
                            // introduction is returned.
                            val profile = findViewById<AppCompatEditText>(R.id.et_input)?.text.toString().trim()
                            //传递结果
                            intent.putExtra(AppConstant.INTENT_EDIT_VALUE, profile)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
            // Sits after the when block, so both modes get the same button label.
            findViewById<LawyerCheckView>(R.id.btn_common)?.text = "保存"
        }
    }
}
