/*
 * Holds LawyerArticleBean items and lets BaseQuickAdapter inflate one home_item_order row for each
 * item in the list.
 */
package cn.talravo.module_home.mvp.ui.adapter

import cn.talravo.common.net.bean.LawyerArticleBean
import cn.talravo.module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述: 律师详情评论适配器
 */
class LawyerCommentAdapter(data: MutableList<LawyerArticleBean>?) : BaseQuickAdapter<LawyerArticleBean, BaseViewHolder>(R.layout.home_item_order, data) {
    override fun convert(helper: BaseViewHolder, item: LawyerArticleBean) {

    }
}
