// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_question
// (kotlinx.android.synthetic.main.fragment_question.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.fragment_question

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.lawyer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.rv_item: RecyclerView get() = requireView().findViewById(R.id.rv_item)
val Fragment.smart_layout: SmartRefreshLayout get() = requireView().findViewById(R.id.smart_layout)
