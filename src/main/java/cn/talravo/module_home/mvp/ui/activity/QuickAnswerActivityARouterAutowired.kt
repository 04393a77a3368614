/*
 * Copies the "question" intent extra into QuickAnswerActivity.consulation when ARouter's inject is
 * called for that activity.
 */
package cn.talravo.module_home.mvp.ui.activity

import cn.talravo.common.net.bean.GraphicConsultationBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name, so it must keep the "$$ARouter$$Autowired" suffix
class `QuickAnswerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(provider: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any provider other than QuickAnswerActivity throws here. A missing extra leaves
        // consulation null.
        val substitute = provider as QuickAnswerActivity
        substitute.consulation =
            substitute.intent.getSerializableExtra("question") as GraphicConsultationBean?
    }
}
