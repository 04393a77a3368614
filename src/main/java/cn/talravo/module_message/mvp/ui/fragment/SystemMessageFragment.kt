/*
 * Shows system messages as a vertical list of OrderBean items, using an adapter that switches to a
 * dedicated empty layout when it holds no data. setupFragmentComponent runs Dagger first, passing
 * this fragment into the module as the contract view. initView then inflates the layout, and
 * initData attaches the list, so the view must exist before initData runs.
 */
package cn.talravo.module_message.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.common.app.base.BaseSupportFragment
import cn.talravo.common.net.bean.OrderBean
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerSystemMessageComponent
import cn.talravo.module_message.di.module.SystemMessageModule
import cn.talravo.module_message.mvp.contract.SystemMessageContract
import cn.talravo.module_message.mvp.presenter.SystemMessagePresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.di.component.AppComponent

/**
 * 系统消息
 */
class SystemMessageFragment : BaseSupportFragment<SystemMessagePresenter>(), SystemMessageContract.View {
    /**
     * Built on first access, which happens when initRecycleView attaches it; later reads reuse the
     * same instance and its data.
     */
    val adapter: BaseQuickAdapter<OrderBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<OrderBean,BaseViewHolder>(R.layout.item_message){
            override fun convert(holder: BaseViewHolder, item: OrderBean) {

            }

        }.apply {
            // Displayed in place of rows whenever the adapter's data list is empty.
            setEmptyView(R.layout.empty_system_message)
        }
    }

    companion object {
        fun newInstance() = SystemMessageFragment()
    }

    /**
     * Combines the app-wide AppComponent with a module that holds this fragment, then injects this
     * fragment's dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSystemMessageComponent
            .builder()
            .appComponent(appComponent)
            .systemMessageModule(SystemMessageModule(this))
            .build()
            .inject(this)
    }


    override fun setData(data: Any?) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching to the caller, which adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_system_message, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    /**
     * requireView() throws IllegalStateException if the fragment view is not created yet, so this
     * only works after initView has returned its view.
     */
    private fun initRecycleView() {
        requireView().findViewById<RecyclerView>(R.id.rv_message).let {
            it.layoutManager = LinearLayoutManager(context).apply {
                // Vertical is also the LinearLayoutManager default.
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        // Reading adapter here triggers its lazy creation and empty-view setup.
        requireView().findViewById<RecyclerView>(R.id.rv_message).adapter =adapter
    }
}
