/*
 * Turns the throwable from a failed request into a user-facing message: it logs the error, picks
 * text by exception type, and shows that text as a toast. For API errors flagged as an expired
 * token, it first sends the user to login.
 */
package cn.talravo.common.app.global

import android.content.Context
import android.net.ParseException

import cn.talravo.common.app.mloge
import cn.talravo.common.app.utils.ActivityUtils
import cn.talravo.lawyer.app.exception.ApiException

import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

import org.json.JSONException

import retrofit2.HttpException

import timber.log.Timber

/**
 * 处理全局异常
 */
class ResponseErrorListenerImpl : ResponseErrorListener {
    override fun handleResponseError(context: Context, t: Throwable) {
        Timber.tag("Catch-Error").w(t.message)
        val msg = when (t) {
            is UnknownHostException -> "网络不可用"
            is SocketTimeoutException -> "请求网络超时"
            is HttpException -> convertStatusCode(t)
            is JsonParseException, is ParseException, is JSONException, is JsonIOException -> "数据解析错误"
            is ApiException -> {
                // Navigation happens before the message is chosen and shown; a null API message
                // falls back to the unknown-error text.
                if (t.isTokenExpried) {
                    ActivityUtils.goLoginActivity()
                }
                t.message ?: "未知错误"
            }
            else -> "未知错误"
        }
        mloge(this, msg)
        ToastUtils.show(msg)
    }

    private fun convertStatusCode(httpException: HttpException): String {
        // Only 500, 404, 403 and 307 get fixed text; any other code, for example 502, returns the
        // exception's own message.
        return when {
            httpException.code() == 500 -> "服务器发生错误"
            httpException.code() == 404 -> "请求地址不存在"
            httpException.code() == 403 -> "请求被服务器拒绝"
            httpException.code() == 307 -> "请求被重定向到其他页面"
            else -> httpException.message()
        }
    }
}
