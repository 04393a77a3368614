package cn.talravo.module_message

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMUserProfile

/** The IM login the app does after its own login (TUIKit.login), for the lawyer of loginAs() (user id 1). */
fun imLogin(identifier: String = "1") = TIMManager.getInstance().login(identifier, "sig", null)

/** The IM profile a client set in their own app: logs the IM in as [identifier], sets the nickname, logs back. */
fun imProfile(identifier: String, nickName: String) {
    val me = TIMManager.getInstance().loginUser
    TIMManager.getInstance().login(identifier, "sig", null)
    TIMFriendshipManager.getInstance().modifySelfProfile(hashMapOf<String, Any>(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK to nickName), null)
    TIMManager.getInstance().login(me, "sig", null)
}

/** The first view of [type] under this one (itself included). */
fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).find(type) }.firstOrNull() }

fun Activity.toolbarTitle() = findViewById<TextView>(R.id.public_toolbar_title).text.toString()

/** Adds [n] notices of [kind] ("comment" / "system") for user 1 on the stand-in server, unread. */
fun addNotices(kind: String, n: Int) {
    val notices = cn.talravo.server.db.getAsJsonArray("notices")
    for (i in 1..n) notices.add(com.google.gson.JsonObject().apply {
        addProperty("id", 100 + i); addProperty("user_id", 1); addProperty("kind", kind)
        addProperty("title", "通知$i"); addProperty("content", "内容$i"); addProperty("is_read", 0)
        addProperty("createtime", 1720000000L + i)
    })
}

/** Lays the list out now (Robolectric runs no frames unless the clock moves), so its rows exist. */
fun <T : View> T.laidOut(): T = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

