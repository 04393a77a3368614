/*
 * Defines a single model call that loads the lawyer service list inside the shared response
 * wrapper, and a view callback that takes that list, which may be null.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LawyerServiceBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface ServeProjectContract {

    interface View : IView {
        fun loadServiceSuccess(data: List<LawyerServiceBean>?)

    }

    interface Model : IModel {
        fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>>

    }
}
