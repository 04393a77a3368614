/*
 * Describes one legal service decoded by Gson. Its only var is the checked flag, and Serializable
 * lets the whole item go through Java serialization.
 */
package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LawyerServiceBean(
    val id: Int,
    val name: String,
    val desc: String,
    @SerializedName("icon_image")
    val iconImage: String = "",
    val price: Float = 0f,
    val status: Int = 0,
    @SerializedName("status_text")
    val statusText: String = "",
    var checked: Boolean = false
) : Serializable
