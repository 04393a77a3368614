/*
 * Wraps login user data as a Parcelable. writeToParcel stores userinfo, and CREATOR rebuilds the
 * object through the Parcel constructor, which reads back that single field.
 */
package cn.talravo.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 用户登录信息
 */
data class UserBean(
    @SerializedName("userinfo")
    var userinfo: UserinfoBean? = UserinfoBean()
) : Parcelable {
    /**
     * Passes UserinfoBean's class loader so the nested parcelable can be instantiated on read. A
     * null that was written comes back as a null userinfo, replacing the default.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<UserinfoBean>(UserinfoBean::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userinfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean {
            return UserBean(parcel)
        }

        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }
}
