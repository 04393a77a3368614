/*
 * Collects app-wide helpers written as Kotlin extensions, with @JvmName twins that give Java
 * callers distinct static names: logging, image loading into ImageViews, phone and expiry checks,
 * an MMKV string delegate, time formatting, hiding the keyboard, picker styling and a success
 * dialog. Image loading is the only stateful part. The url-taking image, circleImage and
 * roundedImage all go through one loader object, which shares a thread pool, an LRU bitmap cache
 * and a per-view pending map. Timestamps below 100,000,000,000 are read as seconds and multiplied
 * by 1000, larger ones as milliseconds, in both isNotExpired and toTime.
 */
package cn.talravo.common.app

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LruCache
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import cn.talravo.base.BaseDialog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.dialog.SuccessDialog
import cn.talravo.common.net.bean.ArticleBean

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.tencent.mmkv.MMKV

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Executors

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private const val LOG_TAG = "talravo"

/* ---------------------------------- 日志 ---------------------------------- */

private fun tagOf(tag: Any?): String = when (tag) {
    // A null tag falls back to LOG_TAG and a String is used as it is. Any other object gives its
    // class's simple name, with LOG_TAG again for anonymous classes, whose simple name is empty.
    null -> LOG_TAG
    is String -> tag
    else -> tag.javaClass.simpleName.ifEmpty { LOG_TAG }
}

/**
 * 调试日志
 */
fun mlog(msg: String?) {
    Log.d(LOG_TAG, msg ?: "null")
}

/**
 * 调试日志，tag 为对象时取其类名
 */
@JvmName("mlogWithTag")
fun mlog(tag: Any?, msg: String?) {
    Log.d(tagOf(tag), msg ?: "null")
}

/**
 * 调试日志，以接收者的类名为 tag
 */
fun Any?.mlog(msg: String?) {
    // Works on a null receiver too, which logs under LOG_TAG.
    Log.d(tagOf(this), msg ?: "null")
}

/**
 * 错误日志
 */
fun mloge(tag: Any?, msg: String?) {
    Log.e(tagOf(tag), msg ?: "null")
}

/* ---------------------------------- 图片 ---------------------------------- */

/**
 * Loads images off the main thread (http(s) through HttpURLConnection, content/file/android.resource
 * through the ContentResolver, plain paths from disk), keeps decoded bitmaps in a small memory cache,
 * and sets the result on the main thread unless the view has been given another url meanwhile.
 */
private object ImageViewLoader {
    /**
     * Three daemon threads, so at most three reads and decodes run at once; further loads wait in
     * the queue.
     */
    private val executor = Executors.newFixedThreadPool(3) { r ->
        Thread(r, "image-loader").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Capacity in KB is one eighth of the heap limit, matching sizeOf, which counts each bitmap in
     * KB; a 256 MB heap gives 32768 KB.
     */
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }
    /** The url each view is waiting for; read and written on the main thread only. */
    private val pending = WeakHashMap<ImageView, String>()

    fun load(view: ImageView, url: String?, transform: (ImageView, Bitmap) -> Unit) {
        // A blank url only clears the view's pending entry, so a load still in flight for it will
        // not be applied; the view's current image is left unchanged.
        if (url.isNullOrBlank()) {
            pending.remove(view)
            return
        }
        // A cache hit is applied synchronously and also cancels any earlier pending url for this
        // view.
        cache.get(url)?.let {
            pending.remove(view)
            transform(view, it)
            return
        }
        // Overwrites any earlier url for the same view; the earlier load still runs, but the check
        // in the posted block drops its result and it is not cached.
        pending[view] = url
        val context = view.context.applicationContext
        // The decode target is the larger view side, with a floor of 1024 px, so a view that has
        // not been laid out (0×0) still gets 1024.
        val maxSize = maxOf(view.width, view.height, 1024)
        executor.execute {
            // Any read or decode error is logged and becomes null, which only clears the pending
            // entry.
            val bitmap = try {
                decode(readBytes(context, url), maxSize)
            } catch (e: Exception) {
                mloge("ImageViewLoader", "load $url failed: ${e.message}")
                null
            }
            mainHandler.post {
                // Runs on the main thread, as the pending map requires; only the latest url
                // requested for the view is cached and applied.
                if (pending[view] == url) {
                    pending.remove(view)
                    if (bitmap != null) {
                        cache.put(url, bitmap)
                        transform(view, bitmap)
                    }
                }
            }
        }
    }

    private fun readBytes(context: Context, url: String): ByteArray {
        val uri = Uri.parse(url)
        // The scheme picks the source; a string with no scheme, such as a plain path, falls to the
        // else branch and is opened as a File.
        val input: InputStream = when (uri.scheme?.lowercase(Locale.ROOT)) {
            "http", "https" -> {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 15_000
                connection.instanceFollowRedirects = true
                // Reading responseCode performs the request, so non-2xx replies are rejected
                // before any body is read.
                if (connection.responseCode !in 200..299) {
                    connection.disconnect()
                    throw IllegalStateException("HTTP ${connection.responseCode}")
                }
                connection.inputStream
            }
            ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE ->
                context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("no stream for $url")
            else -> File(url).inputStream()
        }
        // use closes the stream even when copying fails; the whole body is held in memory before
        // decoding.
        return input.use { stream ->
            val out = ByteArrayOutputStream()
            stream.copyTo(out)
            out.toByteArray()
        }
    }

    private fun decode(bytes: ByteArray, maxSize: Int): Bitmap? {
        // The first pass reads only the dimensions; if the bytes are not an image, outWidth and
        // outHeight are -1, the loop does not run and the second decode returns null.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        // Doubles the sample while halving once more would still leave a side of at least maxSize.
        // E.g. 4000×3000 with maxSize 1024: 4000/2=2000 ≥ 1024 gives 2; then 4000/4=1000 and
        // 3000/4=750 are both below 1024, so it stops and decodes about 2000×1500.
        while (bounds.outWidth / (sample * 2) >= maxSize || bounds.outHeight / (sample * 2) >= maxSize) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }
}

/**
 * 加载网络或本地图片（url、content://、file:// 或文件路径）
 */
fun ImageView.image(url: String?) {
    ImageViewLoader.load(this, url) { view, bitmap -> view.setImageBitmap(bitmap) }
}

/**
 * 加载图片资源
 */
fun ImageView.image(@DrawableRes res: Int) {
    setImageResource(res)
}

/**
 * 加载图片到指定的 ImageView
 */
@JvmName("imageInto")
fun image(imageView: ImageView, url: String?) {
    imageView.image(url)
}

/**
 * 加载圆形图片
 */
fun ImageView.circleImage(url: String?) {
    ImageViewLoader.load(this, url) { view, bitmap ->
        view.setImageDrawable(RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply {
            isCircular = true
        })
    }
}

/**
 * 加载圆角图片，radius 单位 dp
 */
fun ImageView.roundedImage(url: String?, radius: Int) {
    ImageViewLoader.load(this, url) { view, bitmap ->
        view.setImageDrawable(RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply {
            // Converts dp to px with the screen density, e.g. radius 8 at density 3.0 gives 24 px
            // corners.
            cornerRadius = radius * view.resources.displayMetrics.density
        })
    }
}

/* ---------------------------------- 校验 ---------------------------------- */

/**
 * 是否为 11 位手机号
 */
fun String.isPhone(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)

/**
 * 过期时间（秒，也接受毫秒）是否还在将来
 */
fun Long.isNotExpired(): Boolean {
    // E.g. 1,700,000,000 is below the cut-off, so it is read as seconds and becomes
    // 1,700,000,000,000 ms before it is compared with now.
    val millis = if (this < 100_000_000_000L) this * 1000 else this
    return millis > System.currentTimeMillis()
}

/**
 * 性别转换为腾讯 IM 资料的性别值：0 男 -> 1（GENDER_MALE），1 女 -> 2（GENDER_FEMALE），其他 -> 0（未知）
 */
fun toImGender(gender: Int?): Int = when (gender) {
    0 -> 1
    1 -> 2
    else -> 0
}

/**
 * 文章是否可见
 */
fun ArticleBean.isVisibleStatus(): Boolean = status == AppConstant.Mine.ARTICLE_TYPE_NORMAL

/**
 * 文章是否可见
 */
@JvmName("isVisibleStatusOf")
fun isVisibleStatus(bean: ArticleBean): Boolean = bean.isVisibleStatus()

/* ---------------------------------- 存储 ---------------------------------- */

/**
 * MMKV 字符串属性委托，未存储时返回 defaultValue
 */
fun MMKV.string(key: String, defaultValue: String): ReadWriteProperty<Any, String> =
    object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            // decodeString can yield null, so defaultValue is applied again here to keep the
            // property non-null.
            return decodeString(key, defaultValue) ?: defaultValue
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            encode(key, value)
        }
    }

/* ---------------------------------- 时间 ---------------------------------- */

/**
 * 时间戳（秒，也接受毫秒）格式化
 */
fun Long.toTime(pattern: String = "yyyy-MM-dd HH:mm"): String {
    // SimpleDateFormat uses the default time zone, so the same value can print differently on
    // devices in different zones.
    val millis = if (this < 100_000_000_000L) this * 1000 else this
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}

/**
 * 时长（秒）格式化为 mm:ss，超过一小时为 HH:mm:ss
 */
fun toTime(duration: Long): String {
    // Negative durations clamp to 0 and give 00:00. E.g. 3725 s gives h=1, m=125/60=2, s=5, so
    // 01:02:05; 125 s gives 02:05.
    val seconds = if (duration < 0) 0 else duration
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    // Locale.ROOT keeps ASCII digits whatever the device language is.
    return if (h > 0) String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
    else String.format(Locale.ROOT, "%02d:%02d", m, s)
}

/**
 * 时长（秒）格式化
 */
fun toTime(duration: Int): String = toTime(duration.toLong())

/* ---------------------------------- 界面 ---------------------------------- */

/**
 * 隐藏软键盘
 */
fun Activity.hideSoftInput() {
    // With no focused view, the decor view's window token is used, so the keyboard is still hidden
    // for this window.
    val view = currentFocus ?: window.decorView
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 隐藏软键盘
 */
@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) {
    activity.hideSoftInput()
}

/**
 * 用 separator 连接每项 transform 的结果
 */
fun <T> Iterable<T>.combineWith(separator: String, transform: (T) -> String): String =
    joinToString(separator) { transform(it) }

/**
 * 选择器的统一样式
 */
fun OptionsPickerBuilder.defaultConfig(): OptionsPickerBuilder =
    setCancelColor(Color.GRAY)
        .setSubmitColor(Color.parseColor("#2F7BFF"))
        .setContentTextSize(18)
        .setOutSideCancelable(true)

/**
 * 选择器的统一样式
 */
@JvmName("defaultConfigOf")
fun defaultConfig(builder: OptionsPickerBuilder): OptionsPickerBuilder = builder.defaultConfig()

/**
 * 时间选择从 startDate 开始（到十年后），并默认选中 startDate
 */
fun TimePickerBuilder.setStartDate(startDate: Calendar): TimePickerBuilder {
    // Cloning leaves the caller's startDate unchanged while the end date is moved ten years ahead.
    val endDate = (startDate.clone() as Calendar).apply { add(Calendar.YEAR, 10) }
    return setRangDate(startDate, endDate).setDate(startDate)
}

/**
 * 显示成功提示框，关闭时回调 onClose
 */
fun showSuccessDialog(activity: Activity, content: String, onClose: () -> Unit) {
    SuccessDialog.Builder(activity)
        .setContent(content)
        .setListener(object : SuccessDialog.OnListener {
            // onClose is wired only to the listener's onCancel callback.
            override fun onCancel(dialog: BaseDialog?) {
                onClose()
            }
        })
        .show()
}
