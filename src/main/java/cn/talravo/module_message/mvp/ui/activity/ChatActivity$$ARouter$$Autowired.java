/*
 * Copies the serializable "chat" intent extra into ChatActivity.chatBean when ARouter injects the
 * activity, casting the target to ChatActivity first.
 */
package cn.talravo.module_message.mvp.ui.activity;

import cn.talravo.common.net.bean.ChatBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // A missing extra leaves chatBean null, and an extra of another type fails the cast.
    substitute.chatBean = (ChatBean) substitute.getIntent().getSerializableExtra("chat");
  }
}
