/*
 * Fills LiveCaptureActivity's liveBean from the launching intent when ARouter injection runs on
 * that activity, and looks up the router's SerializationService first.
 */
package cn.talravo.module_live.mvp.ui.activity

import cn.talravo.common.net.bean.LiveBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveCaptureActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LiveCaptureActivity

        // Reads the serializable extra "live"; a missing extra leaves liveBean null.
        substitute.liveBean = substitute.intent.getSerializableExtra("live") as LiveBean?

    }

}
