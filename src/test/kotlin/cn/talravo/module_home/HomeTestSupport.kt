package cn.talravo.module_home

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.frames
import cn.talravo.texts

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Hosts one fragment, as MainActivity hosts the home tab. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 0x7f0fff01
    }
}

/** Whether pulling up may load another page. */
val SmartRefreshLayout.loadMoreOn: Boolean
    get() = SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(this)

/** The texts of the row shown for adapter position [position]. */
fun RecyclerView.rowTexts(position: Int): List<String> {
    scrollToPosition(position)
    frames()
    return texts(findViewHolderForAdapterPosition(position)!!.itemView)
}

/** Adds rows to a table of the stand-in server's data, e.g. to have more than one page. */
fun addRows(table: String, count: Int, row: (Int) -> String) {
    val rows = cn.talravo.server.db.getAsJsonArray(table)
    val first = rows.maxOf { it.asJsonObject.get("id").asInt } + 1
    for (i in 0 until count) {
        rows.add(com.google.gson.JsonParser.parseString(row(first + i)).asJsonObject.apply { addProperty("id", first + i) })
    }
}

