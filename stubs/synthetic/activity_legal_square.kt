// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_legal_square
// (kotlinx.android.synthetic.main.activity_legal_square.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_legal_square

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * These getters search the view tree on each access; the real synthetic properties keep a
 * per-activity cache of views already found.
 */
val Activity.cl_category_type: ConstraintLayout get() = findViewById(R.id.cl_category_type)
val Activity.cl_order_type: ConstraintLayout get() = findViewById(R.id.cl_order_type)
val Activity.cl_package_type: ConstraintLayout get() = findViewById(R.id.cl_package_type)
val Activity.cl_sort: ConstraintLayout get() = findViewById(R.id.cl_sort)
val Activity.dividing_line: View get() = findViewById(R.id.dividing_line)
val Activity.rv_item: RecyclerView get() = findViewById(R.id.rv_item)
val Activity.smart_layout: SmartRefreshLayout get() = findViewById(R.id.smart_layout)
val Activity.tv_category_type: TextView get() = findViewById(R.id.tv_category_type)
val Activity.tv_order_type: TextView get() = findViewById(R.id.tv_order_type)
val Activity.tv_package_type: TextView get() = findViewById(R.id.tv_package_type)
