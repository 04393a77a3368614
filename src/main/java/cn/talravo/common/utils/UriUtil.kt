/*
 * Turns an image Uri into a multipart form part for upload, reading all its bytes into memory and
 * picking a file name and MIME type. The member extension inside UriUtil forwards to the top-level
 * function.
 */
package cn.talravo.common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import cn.talravo.common.utils.asPart as uriAsPart

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

/**
 * 把图片 Uri（content://、file:// 或文件路径）读成表单上传的文件部分，name 为表单字段名
 */
fun Uri.asPart(context: Context, name: String): MultipartBody.Part {
    // A Uri without a scheme is treated as a plain file path; otherwise the resolver opens it, and
    // a null stream throws IllegalArgumentException.
    val bytes = if (scheme == null) {
        File(toString()).readBytes()
    } else {
        context.contentResolver.openInputStream(this)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("cannot open $this")
    }
    val fileName = lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "file"
    // Only content Uris ask the resolver; otherwise the extension decides, e.g. photo.JPG gives
    // jpg and then image/jpeg, with octet-stream as the last fallback.
    val type = (if (scheme == ContentResolver.SCHEME_CONTENT) context.contentResolver.getType(this) else null)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
        ?: "application/octet-stream"
    return MultipartBody.Part.createFormData(name, fileName, bytes.toRequestBody(type.toMediaTypeOrNull()))
}

/**
 * 同 [asPart]（供 import cn.talravo.common.utils.UriUtil.asPart 使用）
 */
object UriUtil {
    fun Uri.asPart(context: Context, name: String): MultipartBody.Part = uriAsPart(context, name)
}
