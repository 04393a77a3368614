package cn.talravo.common.app.utils

import com.jess.arms.mvp.IView

class RxView {
    companion object {
        /**
         * 显示提示信息
         * @param view view
         * @param msg msg
         */
        fun showErrorMsg(view: IView?, msg: String?) {
            // Nothing is shown when either the view or the message is null.
            if (view != null && msg != null) {
                //显示提示信息
                view.showMessage(msg)
            }
        }

        /**
         * 显示提示信息
         * @param msg msg
         */
        @JvmName("showViewErrorMsg")
        fun IView?.showErrorMsg(msg: String?) {
            showErrorMsg(this, msg)
        }

        /**
         * 显示提示信息
         * @param view view
         * @param msg msg
         */
        fun showMsg(view: IView?, msg: String?) {
            // Same behaviour as showErrorMsg.
            showErrorMsg(view, msg)
        }
    }
}
