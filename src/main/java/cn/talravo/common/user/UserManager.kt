/*
 * Stores the signed-in user as a parcelable in the "userinfo" MMKV store and mirrors avatar,
 * nickname and gender into the Tencent IM profile. Each read of user decodes from storage, so
 * edits to the returned object persist only when they are assigned back through the setter, as
 * modifyUser and clearToken do.
 */
package cn.talravo.common.user

import cn.talravo.common.app.mlog
import cn.talravo.common.app.toImGender
import cn.talravo.common.net.bean.UserinfoBean

import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.mmkv.MMKV

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object UserManager {

    val kv: MMKV by lazy {
        MMKV.mmkvWithID("userinfo")
    }

    /**
     * Returned on every read when nothing is stored, so in that case each read yields this one
     * instance.
     */
    private val defaultValue = UserinfoBean()

    private val userDelegate: ReadWriteProperty<Any, UserinfoBean> =
        object : ReadWriteProperty<Any, UserinfoBean> {
            override fun getValue(thisRef: Any, property: KProperty<*>): UserinfoBean {
                return kv.decodeParcelable<UserinfoBean>("sp_user", UserinfoBean::class.java, defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: UserinfoBean) {
                kv.encode("sp_user", value)
            }
        }

    // 未存储时返回默认的空用户
    var user by userDelegate

    fun modifyUser(userinfo: UserinfoBean) {
        // Starting from the stored user keeps the fields not copied below, such as token.
        var newUser: UserinfoBean = user!!
        newUser.nickname = userinfo.nickname
        newUser.gender = userinfo.gender
        newUser.avatar = userinfo.avatar
        newUser.address = userinfo.address
        newUser.bio = userinfo.bio
        user = newUser
        updateUser(newUser, true)
    }

    fun updateUser(userinfo: UserinfoBean, modify: Boolean) {
        //存储
        user = userinfo
        // modifyUser always passes true, so its edits also reach the IM profile.
        if (modify) {
            updateProfile()
        }
    }

    fun updateProfile() {
       // A null avatar or nickname is left out. The avatar is sent as a full URL built from the
       // stored value.
       user?.let {
            val profileMap: HashMap<String, Any> = HashMap()
            it.avatar?.let { avatar -> profileMap["Tag_Profile_IM_Image"]="http://files.example/" + avatar }
            it.nickname?.let { nickname -> profileMap["Tag_Profile_IM_Nick"]=nickname }
            profileMap["Tag_Profile_IM_Gender"]=toImGender(it.gender)
            // The outcome is only logged; on error the local store keeps the new values.
            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, object : TIMCallBack {
                override fun onSuccess() {
                    mlog("modify success")
                }

                override fun onError(code: Int, desc: String?) {
                    mlog("onerror $code  $desc")
                }
            })
        }
    }

    fun clearToken() {
        user?.let {
            // Only the token is dropped; the rest of the user stays stored.
            it.token = null
            user = it
        }
    }
}
