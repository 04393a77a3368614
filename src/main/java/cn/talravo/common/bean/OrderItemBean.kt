/*
 * Describes one row tagged by a type constant; fields not passed keep empty-string or zero
 * defaults.
 */
package cn.talravo.common.bean

data class OrderItemBean(
    val type: Int, // TYPE_USER / TYPE_ITEM / TYPE_PRICE / TYPE_TIME
    val avatar: String = "",
    val username: String = "",
    val itemName: String = "",
    val value: String = "",
    val time: Long = 0,
) {
    /**
     * Constants run from 1000 to 1003; type is a plain Int, so other values are not rejected.
     */
    companion object {
        const val TYPE_USER = 1000
        const val TYPE_ITEM = 1001
        const val TYPE_PRICE = 1002
        const val TYPE_TIME = 1003
    }
}
