package cn.talravo.common.utils

import android.content.Context

/**
 * 读取 assets 里的 JSON 文件
 */
class GetJsonDataUtil {

    /**
     * 返回 assets/fileName 的全部文本，读取失败时返回空字符串
     */
    fun getJson(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }
}
