// Stand-in for RxDownload4 (zlc.season.rxdownload4): downloads a task over HTTP with OkHttp, reporting progress as the
// bytes arrive, and finds the saved file of a task or url.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.task.TaskStorage
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

private val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}

/**
 * Downloads the task on the io scheduler into a temporary file, renamed to [file] once complete. Emits a [Progress]
 * for each block written, then completes; an HTTP error status or an I/O failure ends it with an error.
 * The file comes over one connection; [maxConCount] is accepted for the caller but not used.
 */
fun Task.download(maxConCount: Int = 3): Flowable<Progress> {
    val task = this
    return Flowable.create<Progress>({ emitter ->
        try {
            TaskStorage.save(task)
            val call = client.newCall(Request.Builder().url(task.url).build())
            emitter.setCancellable { call.cancel() }
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${task.url}")
                val body = response.body ?: throw IOException("No body for ${task.url}")
                val total = body.contentLength()
                val chunked = total < 0
                val target = task.file()
                target.parentFile?.mkdirs()
                val tmp = File(target.parentFile, target.name + ".download")
                var downloaded = 0L
                emitter.onNext(Progress(0, total, chunked))
                body.byteStream().use { input ->
                    tmp.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            emitter.onNext(Progress(downloaded, total, chunked))
                        }
                    }
                }
                if (emitter.isCancelled) {
                    tmp.delete()
                    return@use
                }
                if (!chunked && downloaded != total) throw IOException("Got $downloaded of $total bytes for ${task.url}")
                if (target.exists()) target.delete()
                if (!tmp.renameTo(target)) throw IOException("Cannot save ${target.path}")
                if (chunked) emitter.onNext(Progress(downloaded, downloaded, false))
                emitter.onComplete()
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
}

/** The file the task is (or was last) saved to. */
fun Task.file(): File {
    val saved = TaskStorage.load(this)
    return File(saved.savePath, saved.realFileName())
}

/** The file the last download of this url was saved to (or its default place when none was made). */
fun String.file(): File = Task(this).file()
