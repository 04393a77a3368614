/*
 * Delivers a fee message's FeeBean on its positive or negative action.
 */
package cn.talravo.module_message.im.call

import cn.talravo.module_message.im.message.FeeBean

interface IFeeCallback {
    fun onPositiveClick(data: FeeBean)
    fun onNegativeClick(data: FeeBean)
}
