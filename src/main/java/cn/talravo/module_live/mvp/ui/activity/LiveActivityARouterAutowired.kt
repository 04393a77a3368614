/*
 * Reads the serializable "live" extra from LiveActivity's intent into its liveData field when
 * ARouter injects that activity, leaving it null when the extra is missing. It also looks up the
 * serialization service, which this extra does not use.
 */
package cn.talravo.module_live.mvp.ui.activity

import cn.talravo.common.net.bean.LiveBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the activity's class name plus "$$ARouter$$Autowired"
class `LiveActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LiveActivity
        substitute.liveData = substitute.intent.getSerializableExtra("live") as LiveBean?

    }
}
