/*
 * Sets ProfileManageActivity.needReview from the intent's boolean "review" extra and keeps the
 * field's current value when the extra is absent. It runs when the activity calls ARouter's
 * inject.
 */
package cn.talravo.module_home.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras of [ProfileManageActivity]; ARouter finds this class by its name.
 */
class `ProfileManageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a ProfileManageActivity.
    val substitute = target as ProfileManageActivity
    substitute.needReview = substitute.intent.getBooleanExtra("review", substitute.needReview)
  }
}
