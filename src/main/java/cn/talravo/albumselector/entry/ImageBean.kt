package cn.talravo.albumselector.entry

import java.io.Serializable

/**
 * 选中的图片，uriStr 为其 Uri 字符串（content:// 或 file://）
 */
data class ImageBean(
    val uriStr: String = ""
) : Serializable
