/*
 * Copies the "domain_item" string extra from the launching intent into
 * DomainSelectActivity.domainItems when ARouter injects the activity.
 */
package cn.talravo.module_home.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DomainSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null // 序列化对象

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if any other object is passed in.
        val substitute: DomainSelectActivity = target as DomainSelectActivity
        substitute.domainItems = substitute.intent.getStringExtra("domain_item")
    }
}
