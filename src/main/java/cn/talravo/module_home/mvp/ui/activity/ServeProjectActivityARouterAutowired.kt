/*
 * Copies the "serve_item" string extra of the launching intent into
 * ServeProjectActivity.serveItems when ARouter injection runs on that activity.
 */
package cn.talravo.module_home.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route extras of ServeProjectActivity; ARouter finds this class by its name.
 */
class `ServeProjectActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      // The target must be a ServeProjectActivity, or the cast throws a ClassCastException.
      val substitute = target as ServeProjectActivity
      
    substitute.serveItems = substitute.intent.getStringExtra("serve_item")
    
    }
}
