// Stand-in for RxDownload4 (zlc.season.rxdownload4): how much of a download has arrived.
package zlc.season.rxdownload4

import java.util.Locale

/** [totalSize] is -1 (and [isChunked] true) while the server has not said how long the file is. */
class Progress(
    var downloadSize: Long = 0,
    var totalSize: Long = 0,
    var isChunked: Boolean = false
) {
    /** Percent done, 0.0 to 100.0; 0.0 while the total size is unknown. */
    fun percent(): Double =
        if (isChunked || totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize

    fun percentStr(): String = String.format(Locale.US, "%.2f%%", percent())

    override fun toString(): String = "Progress(downloadSize=$downloadSize, totalSize=$totalSize, isChunked=$isChunked)"
}
