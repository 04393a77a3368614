/*
 * Fills OrderActivity's routed fields when its initData calls ARouter's inject. The "order" extra
 * is read as a serializable, and the "form_suqare" boolean falls back to the current isSquare
 * value when absent.
 */
package cn.talravo.module_order.mvp.ui.activity

import cn.talravo.common.net.bean.OrderDetailBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderActivity
        // A missing "order" extra leaves order null, so OrderActivity skips its first load.
        substitute.order = substitute.intent.getSerializableExtra("order") as OrderDetailBean?
        substitute.isSquare = substitute.intent.getBooleanExtra(
            "form_suqare",
            substitute.isSquare
        )
    }
}
