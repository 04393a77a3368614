/*
 * Shows an expense sheet for an order in one of two modes, chosen by whether an OrderExpenseBean
 * arrived through the "expense" extra. With an existing expense, the total, duration and delivery
 * date are shown read-only and the submit button is hidden. Otherwise the submit button calls the
 * presenter's submitExpense, and the delivery row opens a date picker limited to the next year.
 * The contract getters read the injected chatBean, the two input fields and deliveryTime, and
 * throw ParamNullException when a value is missing or blank. On success the result is posted on
 * the event bus and the screen closes.
 */
package cn.talravo.module_message.mvp.ui.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.hideSoftInput
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.OrderExpenseBean
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.module_message.R
import cn.talravo.module_message.di.component.DaggerCreateExpenseComponent
import cn.talravo.module_message.di.module.CreateExpenseModule
import cn.talravo.module_message.mvp.contract.CreateExpenseContract
import cn.talravo.module_message.mvp.presenter.CreateExpensePresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone

import java.text.SimpleDateFormat
import java.util.Calendar

class CreateExpenseActivity : BaseSupportActivity<CreateExpensePresenter>(), CreateExpenseContract.View {


    /**
     * Filled from the "chat" extra by the ARouter injector; getOrderId and getOrderType throw if
     * it stays null.
     */
    @JvmField
    var chatBean: ChatBean? = null

    /**
     * Filled from the "expense" extra; a non-null value puts initLayout into the read-only display
     * branch.
     */
    @JvmField
    var orderExpenseBean: OrderExpenseBean? = null



    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCreateExpenseComponent.builder()
            .appComponent(appComponent)
            .createExpenseModule(CreateExpenseModule(this))
            .build()
            .inject(this)
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_create_expense
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before initLayout, because initLayout branches on orderExpenseBean, which is
        // only set by this injection.
        ARouter.getInstance().inject(this)
        initToolbar()
        initLayout()
    }

    fun initToolbar() {
        title = "编辑费用单"
    }

    fun initLayout() {
        if (orderExpenseBean != null) {
            // 只展示一下内容
            orderExpenseBean?.apply {
                // 不显示提交按钮
                findViewById<LawyerCheckView>(R.id.btn_common).gone()
                // 初始化费用
                findViewById<AppCompatEditText>(R.id.et_expense_total).apply {
                    setText(totalPrice)
                    // Without focus the field cannot be edited, so the existing expense stays
                    // display-only; the same holds for the duration field.
                    isFocusable = false
                }
                // 初始化时长
                findViewById<AppCompatEditText>(R.id.et_duration).apply {
                    setText(duration)
                    isFocusable = false
                }

                // 初始化交付日期
                deliveryTime = deliveryDate
                // deliveryTime is copied from the expense just above, so getDeliveryData would
                // also return it in this mode.
                findViewById<TextView>(R.id.tv_delivery).apply {
                    text = deliveryTime
                }
            }

        } else {
            // 初始化提交费用单操作
            findViewById<LawyerCheckView>(R.id.btn_common).click {
                // The submit action is wired only in create mode; in display mode the button is
                // hidden and has no listener.
                mPresenter?.submitExpense()
            }

            // 初始化交付日期选择组件
            findViewById<ConstraintLayout>(R.id.cl_delivery).click {
                // Closes the keyboard that either edit field may have opened before the picker is
                // shown.
                hideSoftInput()
                showTimePicker()
            }
        }
    }


    /**
     * Built on the first tap and then reused, so the picker keeps its last selection between
     * openings.
     */
    val timePicker: TimePickerView by lazy {
        val now = Calendar.getInstance()

        val timePickerBuilder = TimePickerBuilder(
            mContext,
            OnTimeSelectListener { date, _ ->
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // The picked date is stored as year-month-day text, which is the value
                // getDeliveryData later returns.
                deliveryTime = sdf.format(date)
                findViewById<TextView>(R.id.tv_delivery).text = deliveryTime
            })
            .setDate(now)
        val selectedDate = Calendar.getInstance()
        // Sets the upper bound to the same month and day one year ahead, keeping the current time
        // of day; if today is March 15 of year Y, the range runs from now to March 15 of Y+1.
        selectedDate[now[Calendar.YEAR] + 1, now[Calendar.MONTH]] = now[Calendar.DATE]

        timePickerBuilder
            .setRangDate(now, selectedDate)
            .setCancelColor(ContextCompat.getColor(mContext,R.color.app_font_black))
            .setSubmitColor(ContextCompat.getColor(mContext,R.color.app_font_black))
            .build()
    }

    fun showTimePicker(){
        timePicker.show()
    }

    /**
     * 订单ID
     */
    override fun getOrderId(): String {
        // Fails when the screen was opened without a "chat" extra.
        if (chatBean == null) {
            throw ParamNullException("订单ID为空")
        }
        return chatBean!!.orderId
    }

    /**
     * 订单类型
     */
    override fun getOrderType(): Int {
        if (chatBean == null) {
            throw ParamNullException("订单类型为空")
        }
        return chatBean!!.orderType
    }



    /**
     * 费用值
     */
    override fun getTotalPrice(): String {
        // Returns the trimmed text, because apply yields its receiver; input made only of spaces
        // becomes empty and throws.
        return findViewById<AppCompatEditText>(R.id.et_expense_total).text.toString().trim().apply {
            if (isBlank()) {
                throw ParamNullException("请输入费用总价")
            }
        }
    }

    /**
     * 时长
     */
    override fun getDuration(): String {
        return findViewById<AppCompatEditText>(R.id.et_duration).text.toString().trim().apply {
            if (isBlank()) {
                throw ParamNullException("请输入时长")
            }
        }
    }

    /**
     * 交付日期
     */
    var deliveryTime: String = ""
    override fun getDeliveryData(): String {
        // Empty until a date is picked or copied from an existing expense, so submitting before
        // choosing a date throws.
        return deliveryTime.apply {
            if (isBlank()) {
                throw ParamNullException("请输入交付日期")
            }
        }
    }

    /**
     * 请求提交费用单接口成功
     */
    override fun submitExpenseSuccess(result: OrderExpenseBean?) {
        // The event is posted only for a non-null result, but the screen closes in either case.
        result?.apply {
            // 发送事件通知
            EventBusManager.getInstance().post(result)
        }
        finish()
    }

}
