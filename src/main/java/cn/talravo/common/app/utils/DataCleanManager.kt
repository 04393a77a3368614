/*
 * Measures and empties the app's internal and external cache directories, skipping any that do not
 * exist. Sizes come from a recursive walk that sums file lengths. clearAllCache deletes the
 * children of each directory but keeps the directories themselves. It then walks them again and
 * returns true only if every remaining directory sums to 0 bytes.
 */
package cn.talravo.common.app.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存（内部 cacheDir 与外部 externalCacheDir）的大小与清除
 */
object DataCleanManager {

    /**
     * 缓存总大小，例如 "0.0B"、"12.5KB"、"3.2MB"
     */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { folderSize(it) }
        return formatSize(size.toDouble())
    }

    /**
     * 清除全部缓存，清除后缓存为空时返回 true
     */
    fun clearAllCache(context: Context): Boolean {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        return cacheDirs(context).all { folderSize(it) == 0L }
    }

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir).filter { it.exists() }

    private fun folderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        // E.g. 3,355,443 bytes becomes 3276.8 KB and then 3.2 MB, rounded HALF_UP to one decimal;
        // 0 bytes gives 0.0B.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
