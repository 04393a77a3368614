/*
 * Empty MVP contract for the order main activity that adds nothing to IView or IModel.
 */
package cn.talravo.module_order.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface OrderMainContract {
    interface View : IView

    interface Model : IModel
}
