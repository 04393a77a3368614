// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_chat
// (kotlinx.android.synthetic.main.activity_chat.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.widget.TextView
import cn.talravo.lawyer.R
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout

val Activity.chat_layout: ChatLayout get() = findViewById(R.id.chat_layout)
val Activity.public_toolbar_title: TextView get() = findViewById(R.id.public_toolbar_title)
