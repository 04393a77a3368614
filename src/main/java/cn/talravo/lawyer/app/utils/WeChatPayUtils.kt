/*
 * Starts a WeChat payment from a JSON order string. The order's fields are copied into a PayReq
 * and sent through an API instance created for the order's appid. The listener is only stored here
 * and is never called.
 */
package cn.talravo.lawyer.app.utils

import android.app.Activity

import com.google.gson.Gson
import com.tamsiree.rxkit.interfaces.OnSuccessAndErrorListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatPayUtils {

    var listener: OnSuccessAndErrorListener? = null

    fun wechatPay(activity: Activity, orderInfo: String, onSuccessAndErrorListener: OnSuccessAndErrorListener) {
        listener = onSuccessAndErrorListener
        // Each value is read as a string, and a missing key leaves that PayReq field null.
        @Suppress("SpellCheckingInspection", "UNCHECKED_CAST") val textMap = Gson().fromJson(orderInfo, Map::class.java) as Map<String, String>
        val req = PayReq()
        req.appId = textMap["appid"]
        req.partnerId = textMap["partnerid"]
        req.prepayId = textMap["prepayid"]
        req.timeStamp = textMap["timestamp"]
        req.nonceStr = textMap["noncestr"]
        req.packageValue = textMap["package"]
        req.sign = textMap["sign"]
        WXAPIFactory.createWXAPI(activity, textMap["appid"]).sendReq(req)
    }
}
