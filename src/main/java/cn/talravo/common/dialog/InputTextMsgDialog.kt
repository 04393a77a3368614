/*
 * Shows a text-input dialog. It hands trimmed, non-empty text to a registered listener and closes
 * when the keyboard disappears or its layouts are tapped. All wiring happens in init: the send
 * button and editor actions check the input, click handlers dismiss, and a layout listener
 * compares the window's height with its visible frame to detect the soft keyboard closing.
 * mLastDiff is the only state carried between layout passes, and every dismiss resets it.
 */
package cn.talravo.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import cn.talravo.common.R
import com.hjq.toast.ToastUtils
import com.lxj.androidktx.core.click

class InputTextMsgDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * When this is null, sending still clears the field and dismisses, but no text is delivered.
     */
    var mOnTextSendListener: OnTextSendListener? = null
    /**
     * This is the last gap between the root view's height and the visible frame's bottom. A
     * positive value means the keyboard was showing.
     */
    private var mLastDiff = 0
    lateinit var imm: InputMethodManager
    lateinit var mcontext: Context

    init {
        // This must run before the findViewById calls below, or they find no views.
        setContentView(R.layout.live_dialog_input)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val sendButton: AppCompatButton = findViewById(R.id.btn_send)
        val chatInput: AppCompatEditText = findViewById(R.id.et_input)
        sendButton.click {
            // Trimming makes whitespace-only input count as empty, so it shows the toast instead.
            val msg = chatInput.text.toString().trim()
            if (msg.isNotEmpty()) {
                mOnTextSendListener?.onTextSend(msg, false)
                imm.showSoftInput(findViewById(R.id.et_input), InputMethodManager.SHOW_FORCED)
                imm.hideSoftInputFromWindow(chatInput.windowToken, 0)
                findViewById<AppCompatEditText>(R.id.et_input).setText("")
                dismiss()
            } else {
                ToastUtils.show("请输入内容")
            }
        }
        chatInput.setOnEditorActionListener { _, actionId, event ->
            // 软键盘的完成被点击时的动作处理
            var isHandled = false
            when {
                actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER -> {
                    // This branch checks the untrimmed text and only hides the dialog. It never
                    // calls the listener.
                    if (chatInput.text!!.isNotEmpty()) {
                        imm.hideSoftInputFromWindow(chatInput.windowToken, 0)
                        this.hide()
                    } else {
                        ToastUtils.show("请输入内容")
                    }
                    // Returning true consumes the done or enter action. The send branch returns
                    // false.
                    isHandled = true
                }
                actionId == EditorInfo.IME_ACTION_SEND -> {
                    dismiss()
                }
            }
            isHandled
        }
        chatInput.setOnKeyListener { _, _, _ ->
            false
        }
        val outside: RelativeLayout = findViewById(R.id.rl_outside)
        outside.click {
            if (it.id != R.id.ll_inputdlg) {
                dismiss()
            }
        }
        val parent: LinearLayout = findViewById(R.id.ll_inputdlg)
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            //判断窗口可见区域大小
            val r = Rect()
            // For example, a root height of 2340 with a visible bottom at 1500 gives a gap of 840,
            // so the keyboard is up. When the bottom returns to 2340, the gap is 0 while mLastDiff
            // is 840, and the dialog dismisses.
            window!!.decorView.getWindowVisibleDisplayFrame(r)
            //如果屏幕高度和Window可见区域高度差值则说明软键盘显示了
            val heightDiff =
                window!!.decorView.rootView.height - r.bottom
            //时刻记录最后高度差
            if (heightDiff <= 0 && mLastDiff > 0) {
                dismiss()
                // 软键盘已被隐藏
            }
            mLastDiff = heightDiff
        }
        parent.click {
            imm.hideSoftInputFromWindow(chatInput.windowToken, 0)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // This resets after super.dismiss, so a reopened dialog's first layout is not mistaken for
        // the keyboard closing.
        mLastDiff = 0
    }

    fun setOnTextSendListener(onTextSendListener: OnTextSendListener?) {
        mOnTextSendListener = onTextSendListener
    }

    /**
     * The send button always passes false as the second argument.
     */
    interface OnTextSendListener {
        fun onTextSend(msg: String, tanmuOpen: Boolean)
    }
}
