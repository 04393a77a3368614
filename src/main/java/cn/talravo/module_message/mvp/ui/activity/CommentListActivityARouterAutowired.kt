/*
 * When ARouter injects a CommentListActivity, this copies the "type_message" string extra from its
 * intent into its type field. The cast throws if any other object is passed in.
 */
package cn.talravo.module_message.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class-name suffix.
class `CommentListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = o as CommentListActivity
        substitute.type = substitute.intent.getStringExtra("type_message")
    }
}
