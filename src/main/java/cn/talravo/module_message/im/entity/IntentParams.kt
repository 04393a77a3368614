package cn.talravo.module_message.im.entity

import com.tencent.liteav.login.UserModel
import java.io.Serializable

/**
 * Carries the call's user list through an Intent extra.
 */
class IntentParams(var mUserModels: List<UserModel>) : Serializable
