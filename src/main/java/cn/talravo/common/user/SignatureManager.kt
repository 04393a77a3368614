/*
 * Holds one string in its own "sig" MMKV store under key "sp_user"; clear() empties it.
 */
package cn.talravo.common.user

import cn.talravo.common.app.string

import com.tencent.mmkv.MMKV

object SignatureManager {
    val kv: MMKV by lazy {
        MMKV.mmkvWithID("sig")
    }

    var sig by kv.string("sp_user", "")
    fun clear() {
        sig=""
    }
}
