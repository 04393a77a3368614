package cn.talravo.module_mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.recyclerview.widget.RecyclerView

import cn.talravo.latestDialog
import cn.talravo.server

import com.google.gson.JsonObject

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File

/** Lays the list out as a frame would and returns row [i]. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Turns the showing picker's first wheel to [index] and confirms. */
fun pick(index: Int) {
    val root = latestDialog().window!!.decorView
    fun wheel(v: View): NumberPicker? = v as? NumberPicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
    wheel(root)!!.value = index
    root.findViewWithTag<View>("submit").performClick()
}

/** Answers the photo picker [activity] opened with a small PNG file, as the album hands it back. */
fun pickPhoto(activity: Activity): File {
    val file = File(RuntimeEnvironment.getApplication().filesDir, "photo${System.nanoTime()}.png")
    file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val started = shadowOf(activity).nextStartedActivityForResult!!
    check(started.intent.action == Intent.ACTION_GET_CONTENT)
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    return file
}

/** Adds [n] rows to a table of the stand-in server, each filled by [fill] with its number. */
fun addRows(table: String, n: Int, fill: JsonObject.(Int) -> Unit) {
    val rows = server.db.getAsJsonArray(table)
    val max = rows.maxOf { it.asJsonObject.get("id").asInt }
    repeat(n) { i -> rows.add(JsonObject().apply { addProperty("id", max + 1 + i); fill(i) }) }
}
