/*
 * Reads the "cource" intent extra as a Serializable CourseBean and stores it in courseBean of a
 * DisseminationCourceDetailActivity when ARouter inject runs on it.
 */
package cn.talravo.module_home.mvp.ui.activity

import cn.talravo.common.net.bean.CourseBean

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter injector, looked up by class name
class `DisseminationCourceDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
     // The cast throws if ARouter passes any other target type.
     var substitute = target as DisseminationCourceDetailActivity

    // Field
    substitute.courseBean = substitute.intent.getSerializableExtra("cource") as CourseBean?
  }
}
