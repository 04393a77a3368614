package cn.talravo.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 登录用户信息，Parcelable 以便存入 MMKV。
 * Every field has a default, so Gson (through the no-arg constructor) keeps the default for a
 * missing key.
 */
data class UserinfoBean(
    @SerializedName(value = "user_id", alternate = ["id", "userId"])
    var userId: Int = 0,
    var token: String? = null,
    /** 登录过期时间（秒） */
    var expiretime: Long = 0,
    /** 律师审核状态：0 未提交资料，1 审核通过，2 审核中 */
    var lawyer_status: Int = 0,
    var nickname: String? = null,
    /** 0 男，1 女 */
    var gender: Int = 0,
    var avatar: String? = null,
    var address: String? = null,
    var bio: String? = null,
    var mobile: String? = null
) : Parcelable {

    /** 是否已通过律师审核 */
    val isLawyerReviewed: Boolean
        get() = lawyer_status == 1

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the parcel constructor reads them.
        parcel.writeInt(userId)
        parcel.writeString(token)
        parcel.writeLong(expiretime)
        parcel.writeInt(lawyer_status)
        parcel.writeString(nickname)
        parcel.writeInt(gender)
        parcel.writeString(avatar)
        parcel.writeString(address)
        parcel.writeString(bio)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserinfoBean> {
        override fun createFromParcel(parcel: Parcel): UserinfoBean {
            return UserinfoBean(parcel)
        }

        override fun newArray(size: Int): Array<UserinfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
