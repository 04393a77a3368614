package cn.talravo.module_message.im.call

/**
 * Values of FeeBean.version for the custom IM messages of a chat. They must differ from 2, the
 * version under which the same "version" key marks a call record (TRTCAudioCallImpl.CallModel).
 */
object CustomMessage {
    /**
     * 费用单消息
     */
    const val JSON_VERSION_FEE = 3

    /**
     * 提示消息
     */
    const val JSON_VERSION_TIP = 4
}
