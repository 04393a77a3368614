/*
 * Describes a withdrawal: the view exposes account, name and amount as strings, the model sends
 * them in one call, and the view is told of success or failure.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface WithDrawContract {

    interface View : IView {
        fun getAccount():String
        fun getName(): String
        fun getMoney(): String
        fun withdrawSuccess()
        fun withdrawFail()
    }

    interface Model: IModel {
        /**
         * The amount stays a String here, so no numeric type is enforced by this contract.
         */
        fun withdraw(account:String, name: String,money:String):Observable<BaseResponse<Any>>
    }
}
