/*
 * Supplies four OrderStatusFragment pages to a ViewPager2 and gives each page a string derived
 * from its position.
 */
package cn.talravo.module_order.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.talravo.module_order.mvp.ui.fragment.OrderStatusFragment

class OrderAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): OrderStatusFragment {
        val fragment = OrderStatusFragment.newInstance()
        // Page 0 gets an empty string, and pages 1 to 3 get "1", "2" and "3".
        fragment.setData(if (position == 0) {
            ""
        } else {
            position.toString()
        })
        return fragment
    }
}
