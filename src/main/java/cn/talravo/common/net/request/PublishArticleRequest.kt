/*
 * Request for publishing an article. Only cover can be reassigned, and id defaults to empty.
 */
package cn.talravo.common.net.request

class PublishArticleRequest(
    val typeId: String,
    val title: String,
    val content: String,
    var cover: String,
    val id: String = ""
)
