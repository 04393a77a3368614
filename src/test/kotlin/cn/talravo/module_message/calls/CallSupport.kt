package cn.talravo.module_message.calls

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.view.View

import android.widget.TextView

import cn.talravo.common.net.bean.ChatBean
import cn.talravo.findText
import cn.talravo.module_message.R
import cn.talravo.module_message.mvp.ui.activity.ChatActivity
import cn.talravo.waitUntil

import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallImpl
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallListener
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.trtccall.AVCallManager

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A client's phone on the in-memory call network: its own call instance logged in as [userId], recording the
 * events it gets as "onInvited:1", "onUserEnter:1", "onCallEnd", ...
 */
class Phone(val userId: String, video: Boolean = false) {
    val events = CopyOnWriteArrayList<String>()
    private val recorder = { type: Class<*> ->
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> "phone $userId"
                else -> { events.add(m.name + (args?.firstOrNull()?.let { ":$it" } ?: "")); null }
            }
        }
    }
    val audio = if (video) null else TRTCAudioCallImpl(RuntimeEnvironment.getApplication()).apply {
        login(0, userId, "sig", null); addListener(recorder(TRTCAudioCallListener::class.java) as TRTCAudioCallListener)
    }
    val videoCall = if (!video) null else TRTCVideoCallImpl(RuntimeEnvironment.getApplication()).apply {
        login(0, userId, "sig", null); addListener(recorder(TRTCVideoCallListener::class.java) as TRTCVideoCallListener)
    }

    fun call(to: String) = audio?.call(to) ?: videoCall!!.call(to)
    fun accept() = audio?.accept() ?: videoCall!!.accept()
    fun reject() = audio?.reject() ?: videoCall!!.reject()
    fun hangup() = audio?.hangup() ?: videoCall!!.hangup()
    fun off() = audio?.destroy() ?: videoCall!!.destroy()
    fun waitFor(event: String) = waitUntil { event in events }
}

/** Call state of earlier tests (shared call instances, their listeners, the invite callback) is dropped. */
fun freshCalls() = AVCallManager.getInstance().unInit()

/** The IM nickname a client set in their own app. */
fun imNick(identifier: String, nickName: String) {
    val me = TIMManager.getInstance().loginUser
    TIMManager.getInstance().login(identifier, "sig", null)
    TIMFriendshipManager.getInstance().modifySelfProfile(hashMapOf<String, Any>(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK to nickName), null)
    if (me != null) TIMManager.getInstance().login(me, "sig", null) else TIMManager.getInstance().logout(null)
}

/** The system's part of binding [type]: it makes the service, and whoever binds it gets the binder returned here. */
fun <T : Service> runningService(type: Class<T>): IBinder {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, type)
    val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)!!
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), binder)
    return binder
}

/** The next activity the app started, set up, with its controller (to stop or destroy it as the system would). */
fun <T : Activity> nextScreen(type: Class<T>): ActivityController<T> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil { app.nextStartedActivity?.also { intent = it }?.component?.className == type.name }
    return Robolectric.buildActivity(type, intent).setup()
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The chat about an order, as the order screens open it. */
fun openChat(chat: ChatBean): ChatActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("chat", chat)
    val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    waitUntil { activity.findViewById<TextView>(R.id.public_toolbar_title).text.isNotEmpty() }
    return activity
}

/** The input's "+" panel action [title], as a user opens the panel and finds it. */
fun ChatActivity.action(title: String): View? {
    val input = findViewById<ChatLayout>(R.id.chat_layout).inputLayout
    if (input.morePanel.visibility != View.VISIBLE) input.moreButton.performClick()
    return findText(input.morePanel, title)
}
