/*
 * Global HTTP hooks: adds the logged-in user's token as a header to each outgoing request, and
 * raises ApiException when a response body reports code 401.
 */
package cn.talravo.common.app.global

import cn.talravo.common.user.UserManager
import cn.talravo.lawyer.app.exception.ApiException

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jess.arms.http.GlobalHttpHandler

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import cn.talravo.common.net.api.BaseResponse

class GlobalHttpHandlerImpl : GlobalHttpHandler {
    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        val token = UserManager.user?.token
        return token?.let { request.newBuilder().addHeader("token", it).build() } ?: request
    }

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
        try {
            // Bodies that are not valid JSON are ignored by the JsonSyntaxException catch; the
            // ApiException is not caught here, so it escapes to the caller.
            val jsonObject = Gson().fromJson(httpResult, BaseResponse::class.java)
            if (jsonObject?.code == 401) {
                throw ApiException(401, "token 失效，请重新登录")
            }
        } catch (e: JsonSyntaxException) {
        }
        return response
    }
}
