/*
 * Collects a live-room application (name, description, cover image, start and end times, content)
 * and passes submission to the presenter through the toolbar's submit action. The picked cover is
 * held in coverResult, and the two times are held as formatted text in their TextViews. The
 * getters read those values back. Each getter throws ParamNullException carrying a user prompt
 * when its value is blank or missing. On success the screen posts LiveRefreshEvent and closes.
 */
package cn.talravo.module_live.mvp.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.talravo.albumselector.activity.PhotoActivity
import cn.talravo.albumselector.entry.ImageBean
import cn.talravo.base.IActivityForResult
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.image
import cn.talravo.common.app.mlog
import cn.talravo.common.app.setStartDate
import cn.talravo.common.event.LiveRefreshEvent
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.utils.TimeUtils
import cn.talravo.module_live.R
import cn.talravo.module_live.di.component.DaggerLiveRequestComponent
import cn.talravo.module_live.di.module.LiveRequestModule
import cn.talravo.module_live.mvp.contract.LiveRequestContract
import cn.talravo.module_live.mvp.presenter.LiveRequestPresenter

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.visible

import java.util.Calendar

class LiveRequestActivity : BaseSupportActivity<LiveRequestPresenter>(), LiveRequestContract.View {

    /**
     * Binds this activity as the contract View in LiveRequestModule and injects the graph into it;
     * mPresenter is nullable, so the submit handler calls it with ?.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLiveRequestComponent
            .builder()
            .appComponent(appComponent)
            .liveRequestModule(LiveRequestModule(this))
            .build()
            .inject(this)
    }

    /**
     * Returns the layout id rather than inflating it here; initData later looks up views from this
     * layout with findViewById.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_request
    }

    override fun initData(savedInstanceState: Bundle?) {
        initToolbar()
        initListener()
    }

    fun initToolbar(){
        setTitle("申请直播")
        val tvSub = findViewById<AppCompatTextView>(R.id.public_toolbar_sub)
        tvSub.text = "提交"
        tvSub.setTextColor(ContextCompat.getColor(tvSub.context, R.color.app_font_black))
        tvSub.visible()
        // Submitting only calls the presenter's applyForRoom; this handler runs no checks, and all
        // field validation lives in the getters below.
        tvSub.click {
            mPresenter?.applyForRoom()
        }
    }

    /**
     * Stays null until the photo picker returns an image; getRoomImg reads it.
     */
    var coverResult: ImageBean? = null

    fun initListener(){
        val clImg = findViewById<ConstraintLayout>(R.id.cl_img)
        clImg.click {
            // Casts mContext to IActivityForResult before handing it to PhotoActivity.start, so
            // the context must implement that interface.
            PhotoActivity.start(mContext as IActivityForResult, object : PhotoActivity.OnPhotoSelectListener{
                override fun onCancel() {
                    mlog("取消选择图片")
                }

                override fun onSelect(data: MutableList<ImageBean>?) {
                    data?.let {
                        // Only the first returned image is used, and each new pick replaces the
                        // earlier cover and its preview.
                        val bean = it[0]
                        bean?.let {
                            coverResult = it
                            findViewById<AppCompatImageView>(R.id.img).image(it.uriStr)
                            mlog("选择图片 $it")
                        }
                    }
                }

            })
        }

        val clStartTime = findViewById<ConstraintLayout>(R.id.cl_start_time)
        clStartTime.click {
            // Writes the chosen date into tv_start_time as TimeUtils.formatDate text, and
            // getStartTime later returns that text unchanged.
            val startDateBuilder = TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
                date?.let {
                    findViewById<TextView>(R.id.tv_start_time).text = TimeUtils.formatDate(it)
                }
            })
            // Starts the picker's range at the current moment; the flag array turns on the year,
            // month, day, hour and minute columns and leaves seconds off.
            startDateBuilder
                .setStartDate(Calendar.getInstance())
                .setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
        }

        val clEndTime = findViewById<ConstraintLayout>(R.id.cl_end_time)
        clEndTime.click {
            // Uses the same picker setup as the start time but writes the result into tv_end_time.
            val endDateBuilder = TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
                date?.let {
                    findViewById<TextView>(R.id.tv_end_time).text = TimeUtils.formatDate(it)
                }
            })
            endDateBuilder
                .setStartDate(Calendar.getInstance())
                .setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
        }

    }

    /**
     * Trims the input first, so a name of only spaces, such as "   ", counts as empty and throws
     * with the name prompt.
     */
    override fun getRoomName(): String {
        val data = findViewById<EditText>(R.id.et_room_name).text.trim()
        if (data.isNotEmpty()){
            return data.toString()
        }
        throw ParamNullException("请输入房间名称")
    }

    override fun getRoomDesc(): String {
        val data = findViewById<EditText>(R.id.et_room_desc).text.trim()
        if (data.isNotEmpty()){
            return data.toString()
        }
        throw ParamNullException("请输入描述信息")
    }

    /**
     * Returns the URI string of the picked cover image. Until an image is picked, coverResult is
     * null and this throws ParamNullException with a prompt to choose one.
     */
    override fun getRoomImg(): String {
        coverResult?.let {
            return it.uriStr
        }
        throw ParamNullException("请选择封面图")
    }

    /**
     * The value comes from the label that the picker fills, so it stays blank until a time is
     * chosen.
     */
    override fun getStartTime(): String {
        val data = findViewById<TextView>(R.id.tv_start_time).text.trim()
        if (data.isNotEmpty()){
            return data.toString()
        }
        throw ParamNullException("请选择开始时间")
    }

    override fun getEndTime(): String {
        val data = findViewById<TextView>(R.id.tv_end_time).text.trim()
        if (data.isNotEmpty()){
            return data.toString()
        }
        throw ParamNullException("请选择结束时间")
    }

    /**
     * Follows the same trim-then-throw rule as the other text getters, with its own prompt.
     */
    override fun getContent(): String {
        val data = findViewById<EditText>(R.id.et_content).text.trim()
        if (data.isNotEmpty()){
            return data.toString()
        }
        throw ParamNullException("请输入内容")
    }

    /**
     * Shows the success string, then posts LiveRefreshEvent for any subscribers and finishes,
     * returning to the previous screen.
     */
    override fun applyForRoomSuccess() {
        showMessage(getString(R.string.live_request_success))
        EventBusManager.getInstance().post(LiveRefreshEvent())
        finish()
    }
}
