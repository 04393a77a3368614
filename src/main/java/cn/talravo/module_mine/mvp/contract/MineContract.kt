/*
 * Empty view and model contracts; both add nothing beyond IView and IModel.
 */
package cn.talravo.module_mine.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface MineContract {

    interface View : IView {

    }

    interface Model: IModel {

    }
}
