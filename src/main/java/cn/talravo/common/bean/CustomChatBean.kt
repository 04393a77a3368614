/*
 * Bundles a chat record, a lawyer profile and an optional conversation into one Serializable
 * value.
 */
package cn.talravo.common.bean

import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.LawyerDetailBean
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import java.io.Serializable

/**
 * Java serialization succeeds only if ChatBean, LawyerDetailBean and any non-null ConversationInfo
 * are serializable too.
 */
data class CustomChatBean(
    val chat: ChatBean,
    val profile: LawyerDetailBean,
    val conversation: ConversationInfo? = null
): Serializable
