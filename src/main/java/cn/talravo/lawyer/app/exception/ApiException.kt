package cn.talravo.lawyer.app.exception

/**
 * ================================================
 * 请求后台时如果发生错误,则根据 response header 和 response body 中得到错误信息并创建此异常
 * ================================================
 */
class ApiException(
        //错误码
        private val mErrorCode: Int, errorMessage: String?) : RuntimeException(errorMessage) {

    /**
     * 当服务器返回代码为 401,则判定为 token 失效,需重新登入
     */
    @Suppress("SpellCheckingInspection")
    val isTokenExpried: Boolean
        get() = mErrorCode == 401

    /**
     * Code 2 counts as failed; any code other than 401 and 2 matches neither check.
     */
    @Suppress("UNUSED")
    fun isFailed(): Boolean {
        return mErrorCode == 2
    }

}
