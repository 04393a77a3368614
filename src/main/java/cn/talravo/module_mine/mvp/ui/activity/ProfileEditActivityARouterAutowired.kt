/*
 * When ARouter injects a ProfileEditActivity, copies the edit_type and default_value string extras
 * from its intent into the type and defaultValue fields.
 */
package cn.talravo.module_mine.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any other target type throws ClassCastException.
        val substitute = target as ProfileEditActivity
        substitute.type =
            substitute.intent.getStringExtra("edit_type")
        substitute.defaultValue =
            substitute.intent.getStringExtra("default_value")
    }
}
