/*
 * Shows the service list loaded by the presenter as checkable rows. Services whose ids appear in
 * the comma-separated route extra start out checked. A button press posts the checked services in
 * a ServeEvent and closes the screen. Dagger injection comes through setupActivityComponent, and
 * initView supplies the layout. initData fills the route extras, attaches the list and asks the
 * presenter to load. The presenter answers through loadServiceSuccess, which marks each bean and
 * appends it to serveData, the list the adapter also draws from.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.event.ServeEvent
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerServeProjectComponent
import cn.talravo.module_home.di.module.ServeProjectModule
import cn.talravo.module_home.mvp.contract.ServeProjectContract
import cn.talravo.module_home.mvp.presenter.ServeProjectPresenter
import cn.talravo.module_home.mvp.ui.adapter.ServeAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import kotlinx.android.synthetic.main.activity_serve_project.*

class ServeProjectActivity : BaseSupportActivity<ServeProjectPresenter>(), ServeProjectContract.View {
    // @JvmField lets the ARouter syringe assign the field directly; it holds an id list such as
    // "3,7" taken from the "serve_item" extra.
    @JvmField
    var serveItems: String? = null
    private val serveData = mutableListOf<LawyerServiceBean>()

    // The adapter wraps the same serveData list, so a flag flipped here is what the list draws and
    // what the button later posts.
    private val serveAdapter by lazy {
        ServeAdapter(serveData).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Only the model flag changes, and notifyItemChanged redraws just that row.
                    serveData[position].checked = !serveData[position].checked
                    notifyItemChanged(position)
                }
            })
        }
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerServeProjectComponent
                .builder()
                .appComponent(appComponent)
                .serveProjectModule(ServeProjectModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_serve_project
    }

    override fun initData(savedInstanceState: Bundle?) {

        // This call must come before loadService, so serveItems is set before loadServiceSuccess
        // reads it.
        ARouter.getInstance().inject(this)

        setTitle("服务项目")

        rv_item.layoutManager = LinearLayoutManager(mContext)
        rv_item.adapter = serveAdapter

        mPresenter?.loadService()
    }

    override fun loadServiceSuccess(data: List<LawyerServiceBean>?) {
        // For example, "3,,7" splits into "3", "" and "7", the empty piece is skipped, and keepIds
        // becomes [3, 7]. A null serveItems leaves keepIds empty, so nothing starts checked.
        val keepIds = mutableListOf<Int>()
        serveItems?.split(",")?.forEach {
            if (it.isNotEmpty())
                keepIds.add(it.toInt())
        }

        if (data != null) {
            data.forEach {
                // Each bean's checked flag is overwritten, so only ids listed in the extra start
                // checked, whatever the server sent.
                it.checked = keepIds.contains(it.id)
                serveData.add(it)
            }

            serveAdapter.setList(serveData)

            // The button gets its handler only when data is non-null. It posts a new list that
            // holds just the checked beans, then finishes the activity.
            btn_common.click {
                EventBusManager.getInstance().post(ServeEvent(serveData.filter {
                    it.checked
                }.toMutableList()))
                finish()
            }
        }
    }

}
