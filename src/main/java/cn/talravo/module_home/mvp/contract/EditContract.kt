/*
 * Defines empty view and model contracts that add nothing to the base interfaces.
 */
package cn.talravo.module_home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface EditContract {

    interface View : IView {

    }

    interface Model : IModel {

    }
}
