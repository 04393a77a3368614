/*
 * Converts sex between its stored number and the Chinese label: 0 maps to 男 and 1 to 女. Null or
 * any other input falls back to 男, or to 0 in the reverse direction.
 */
package cn.talravo.lawyer.app.utils

class AppUtils {
    companion object {
        fun getSexByNum(sex: Int?): String {
            var s: String
            when (sex) {
                0 -> s = "男"
                1 -> s = "女"
                else -> s = "男"
            }
            return s
        }

        fun getSexByString(sex: String?): Any? {
            var i: Any
            when (sex) {
                "男" -> i = 0
                "女" -> i = 1
                else -> i = 0
            }
            return i
        }
    }
}
