// Stand-in for RxDownload4 (zlc.season.rxdownload4.task): what to download and where to save it.
package zlc.season.rxdownload4.task

import android.os.Environment

/**
 * A download of [url] into [savePath]; the file is named [saveName], or after the last segment of the url when
 * [saveName] is empty. Tasks are equal when their urls are.
 */
class Task(
    var url: String,
    var saveName: String = "",
    var savePath: String = defaultSavePath()
) {
    /** The name of the saved file. */
    fun realFileName(): String {
        if (saveName.isNotEmpty()) return saveName
        val name = url.substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
        return if (name.isEmpty()) "download" else name
    }

    override fun equals(other: Any?): Boolean = other is Task && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Task(url=$url, saveName=$saveName, savePath=$savePath)"

    companion object {
        private fun defaultSavePath(): String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    }
}

/** Remembers, per url, where the last download of it was saved, so that the url alone finds the file again. */
internal object TaskStorage {
    private val tasks = HashMap<String, Task>()

    @Synchronized
    fun save(task: Task) {
        tasks[task.url] = Task(task.url, task.saveName, task.savePath)
    }

    @Synchronized
    fun load(task: Task): Task = tasks[task.url] ?: task
}
