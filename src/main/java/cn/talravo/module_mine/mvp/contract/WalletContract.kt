/*
 * Pages through the wallet's money log: the model fetches one page by number, and the view
 * receives the first and later pages through separate callbacks, each possibly null.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.RechargeBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface WalletContract {

    interface View : IView {
        fun loadMoneyLogSuccess(data: RechargeBean?)
        fun loadMoreLogSuccess(data: RechargeBean?)

    }

    interface Model: IModel {
        fun loadMoneyLog(page: Int): Observable<BaseResponse<RechargeBean>>
    }
}
