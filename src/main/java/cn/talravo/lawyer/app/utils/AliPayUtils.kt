/*
 * Runs an Alipay payment and reports the outcome to a listener. aliPay stores the listener in a
 * shared static field and calls the blocking payV2 on a new thread. The result map is then sent to
 * a companion Handler, which wraps it in PayResult and calls onSuccess or onError. If aliPay is
 * called again before the first result arrives, the new listener replaces the old one and receives
 * both results.
 */
package cn.talravo.lawyer.app.utils

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import cn.talravo.common.app.mlog

import com.alipay.sdk.app.PayTask
import com.tamsiree.rxkit.interfaces.OnSuccessAndErrorListener
import com.tamsiree.rxpay.alipay.PayResult

class AliPayUtils {
    companion object {
        private const val SDK_PAY_FLAG = 1
        /**
         * The Handler is built without a Looper argument, so it handles messages on the looper of
         * whichever thread first initializes the companion.
         */
        private val handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg?.what) {
                    SDK_PAY_FLAG -> {
                        @Suppress("UNCHECKED_CAST")
                        val payResult = PayResult(msg!!.obj as Map<String?, String?>)
                        val resultInfo = payResult.result// 同步返回需要验证的信息
                        val resultStatus = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            sOnSuccessAndErrorListener?.onSuccess(resultStatus)
                        } else {
                            sOnSuccessAndErrorListener?.onError(resultStatus)
                        }
                    }
                }
            }
        }
        private var sOnSuccessAndErrorListener: OnSuccessAndErrorListener? = null

        fun aliPay(activity: Activity, orderInfo: String, onSuccessAndErrorListener: OnSuccessAndErrorListener) {
            sOnSuccessAndErrorListener = onSuccessAndErrorListener
            val payRunnable = Runnable {
                val alipay = PayTask(activity)
                val result: MutableMap<String, String>? = alipay.payV2(orderInfo, true)
                mlog(this, "msp " + result.toString())
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                handler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }
}
