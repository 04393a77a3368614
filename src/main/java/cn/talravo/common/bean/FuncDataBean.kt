/*
 * Holds an image resource id, a title and an optional class reference.
 */
package cn.talravo.common.bean

data class FuncDataBean(
    var res: Int,
    var title: String,
    var clazz: Class<*>?
)
