/*
 * Screen where the user enters a live key, sees the matching room and starts its broadcast. The
 * submit button asks the presenter to search. onLiveRoomGet then shows and stores the room, and
 * the start button requests capture permissions before asking the presenter to open that room.
 * onLiveOpen moves on to the capture screen.
 */
package cn.talravo.module_live.mvp.ui.activity

import android.os.Build
import android.os.Bundle

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.hideSoftInput
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.module_live.R
import cn.talravo.module_live.di.component.DaggerOpenLiveComponent
import cn.talravo.module_live.di.module.OpenLiveModule
import cn.talravo.module_live.mvp.contract.OpenLiveContract
import cn.talravo.module_live.mvp.presenter.OpenLivePresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.visible

import kotlinx.android.synthetic.main.activity_open_live.*

/**
 * 直播预备：输入直播key查找房间，授权后开启直播
 */
class OpenLiveActivity : BaseSupportActivity<OpenLivePresenter>(), OpenLiveContract.View {

    // Set only by onLiveRoomGet. The start button reads its id, so that button must not run before
    // a room has been found.
    lateinit var liveBean: LiveBean
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOpenLiveComponent
                .builder()
                .appComponent(appComponent)
                .openLiveModule(OpenLiveModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_open_live
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initLayout()
    }

    fun initToolbar() {
        setTitle("开启直播")
    }

    fun initLayout() {
        btn_input_submit.click {
            hideSoftInput()
            mPresenter?.searchLiveRoom()
        }
        btn_common.click {
            // From Android 6.0 (API 23), storage, microphone and camera need runtime grants. On
            // older versions they are granted at install, so the room opens at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.permission(PermissionConstants.STORAGE, PermissionConstants.MICROPHONE, PermissionConstants.CAMERA).callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        mPresenter?.openLive(liveBean.id)
                    }

                    // Any denial, whether once or forever, only shows a message, and the room is
                    // not opened.
                    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                        showMessage("权限未开启")
                    }
                }).request()
            }else{
                mPresenter?.openLive(liveBean.id)
            }
        }
    }

    override fun getKey(): String {
        // Surrounding spaces are trimmed: "  abc " gives "abc". Input of "   " is blank and
        // throws, and the presenter catches it to show the prompt.
        val key = et_input.text.toString().trim()
        if (key.isBlank()){
            throw ParamNullException("请输入直播key")
        }
        return key
    }

    override fun onLiveRoomGet(bean: LiveBean) {
        ll_room.visible()
        btn_common.visible()
        liveBean = bean
        tv_room.text = "直播房间：${bean.name}"
        tv_start_time.text = "计划开播时间：${bean.startTimeText}"
        bean.let {
            // An empty or whitespace-only description hides its text view. The text is still
            // assigned either way.
            if (it.desc.isBlank()){
                tv_desc.gone()
            }else{
                tv_desc.visible()
            }
            tv_desc.text = it.desc
        }
    }

    override fun onLiveOpen(bean: LiveBean) {
        // Opens the route "/live/live_capture" through ARouter, passing the opened room as the
        // Serializable extra "live".
        ARouter
                .getInstance()
                .build("/live/live_capture")
                .withSerializable("live",bean)
                .navigation()
    }
}
