package cn.talravo.module_message.im.message

/**
 * Payload of a custom IM message, sent and read as JSON with Gson. version is one of the
 * CustomMessage values: a fee message carries the expense, a tip message only text.
 */
data class FeeBean(
        val text: String?,
        val version: Int,
        val price: String? = null,
        val amount: String? = null,
        val day: String? = null,
        val time: String? = null,
        val orderId: String? = null,
        val orderType: Int? = null,
        val avatar: String? = null,
        val id: Int? = null
)
