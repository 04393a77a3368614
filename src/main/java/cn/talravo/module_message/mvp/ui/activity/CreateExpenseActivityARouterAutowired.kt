/*
 * Copies the "chat" and "expense" Serializable extras from CreateExpenseActivity's intent into its
 * chatBean and orderExpenseBean fields; ARouter runs this when the activity calls ARouter.inject.
 */
package cn.talravo.module_message.mvp.ui.activity

import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderExpenseBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `CreateExpenseActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService : SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than CreateExpenseActivity fails here with a ClassCastException.
    val substitute : CreateExpenseActivity = target as CreateExpenseActivity
    // A missing extra leaves the field null; an extra of another type throws on the cast.
    substitute.chatBean = substitute.getIntent().getSerializableExtra("chat") as ChatBean?
    substitute.orderExpenseBean = substitute.getIntent().getSerializableExtra("expense") as OrderExpenseBean?
  }
}
