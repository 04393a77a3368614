/*
 * Supplies ViewPager2 with exactly three pages; FragmentStateAdapter calls createFragment when a
 * page is needed, and each call builds a new QuestionFragment told its page index through setData.
 */
package cn.talravo.module_home.mvp.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.talravo.module_home.mvp.ui.fragment.QuestionFragment

/**
 * 类描述: 提问
 */
class QuestionAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): QuestionFragment {
        val fragment = QuestionFragment.newInstance()
        fragment.setData(position)
        return fragment
    }

    override fun getItemCount(): Int {
        return 3
    }
}
