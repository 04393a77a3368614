// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_login
// (kotlinx.android.synthetic.main.activity_login.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.talravo.lawyer.R

/**
 * Each getter here looks the view up anew, unlike the real synthetics, which cache views per
 * activity.
 */
val Activity.btn_login: Button get() = findViewById(R.id.btn_login)
val Activity.et_account: EditText get() = findViewById(R.id.et_account)
val Activity.et_password: EditText get() = findViewById(R.id.et_password)
val Activity.iv_qq: ImageView get() = findViewById(R.id.iv_qq)
val Activity.iv_wechat: ImageView get() = findViewById(R.id.iv_wechat)
val Activity.iv_weibo: ImageView get() = findViewById(R.id.iv_weibo)
val Activity.radio: CheckBox get() = findViewById(R.id.radio)
val Activity.tv_check_shceme: TextView get() = findViewById(R.id.tv_check_shceme)
val Activity.tv_forget: TextView get() = findViewById(R.id.tv_forget)
val Activity.tv_quick_register: TextView get() = findViewById(R.id.tv_quick_register)
