/*
 * Declares the account deletion exchange: the model issues the delete request as an Observable,
 * and the view is told only when it succeeds.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface AccountSecurityContract {

    interface View : IView {
        fun deleteAccountSuccess()
    }

    interface Model: IModel {
        fun deleteAccount(): Observable<BaseResponse<Any>>
    }
}
