/*
 * Reads the "profile_default_value" and "profile_edit_type" string extras from the launching
 * intent into EditActivity's fields when ARouter injects it. A missing extra sets its field to
 * null.
 */
package cn.talravo.module_home.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null // 序列化对象

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: EditActivity = target as EditActivity
        substitute.defaultValue = substitute.intent.getStringExtra("profile_default_value")
        substitute.type = substitute.intent.getStringExtra("profile_edit_type")
    }
}
