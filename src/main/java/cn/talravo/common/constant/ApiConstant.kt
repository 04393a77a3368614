/*
 * Defines the shared integer result codes for an expired token and a failed request.
 */
package cn.talravo.common.constant

/**
 * Api Constant
 *
 */
interface ApiConstant{
    companion object{
        /** token过期 */
        const val E_TOKEN_EXPRIED = 401
        /** 错误码 */
        const val E_FAILED = 2
    }
}
