/*
 * Lets the user pick up to three categories from a list the presenter loads, with some already
 * checked from a comma-separated id extra, and posts the checked ones as a DomainEvent when the
 * button is pressed. initData injects routed extras before calling loadDomain, so domainItems is
 * set by the time loadDomainSuccess reads it. domainList is shared by the adapter and the button
 * handler, and each bean's checked flag is kept in step with mSelectedIds.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.event.DomainEvent
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerDomainSelectComponent
import cn.talravo.module_home.di.module.DomainSelectModule
import cn.talravo.module_home.mvp.contract.DomainSelectContract
import cn.talravo.module_home.mvp.presenter.DomainSelectPresenter
import cn.talravo.module_home.mvp.ui.adapter.DomainAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click

class DomainSelectActivity :
    BaseSupportActivity<DomainSelectPresenter>(),
    DomainSelectContract.View {

    @JvmField
    var domainItems: String? = null

    var mSelectedIds: ArrayList<Int> = ArrayList()

    val domainList = mutableListOf<CategoryBean>()

    private val domainAdapter by lazy {
        DomainAdapter(domainList).apply {
            setOnItemClickListener { _, _, position ->
                val bean = domainList[position]
                // The limit only blocks checking: with three selected, tapping a checked item
                // still unchecks it, while tapping an unchecked one only shows the message.
                if (!bean.checked && mSelectedIds.size >= 3) {
                    showMessage("至多可选三个领域")
                } else {
                    if (bean.checked) {
                        // Removes the id by value, not by index, since the list holds Int.
                        mSelectedIds.remove(bean.id)
                    } else {
                        mSelectedIds.add(bean.id)
                    }
                    bean.checked = !bean.checked
                }

                // Runs in both branches, so a refused tap also redraws its row.
                notifyItemChanged(position)
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDomainSelectComponent
            .builder()
            .appComponent(appComponent)
            .domainSelectModule(
                DomainSelectModule(this)
            )
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_domain_select
    }

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitle("擅长领域")
        findViewById<RecyclerView>(R.id.rv_domain).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.rv_domain).adapter = domainAdapter
        mPresenter?.loadDomain()
    }

    override fun loadDomainSuccess(data: List<CategoryBean>?) {
        val selectedItems = ArrayList<Int>()
        // domainItems holds the preselected ids, separated by commas
        domainItems?.let { items ->
            items.split(",").forEach {
                if (it.isNotEmpty()) {
                    selectedItems.add(it.toInt())
                }
            }

            // The selection is replaced only when an extra was passed.
            mSelectedIds = selectedItems
        }

        if (data != null) {
            data.forEach {
                it.checked = selectedItems.contains(it.id)
                domainList.add(it)
            }

            domainAdapter.setList(domainList)

            // The button is wired only once data arrives, so with null data it does nothing.
            findViewById<LawyerCheckView>(R.id.btn_common).click {
                val list = domainList.filter { it.checked }
                EventBusManager.getInstance().post(DomainEvent(list.toMutableList()))
                finish()
            }
        }
    }
}
