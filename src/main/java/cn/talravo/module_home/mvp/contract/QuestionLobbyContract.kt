/*
 * Defines a single model call that loads a list of CategoryBean entries under the name service,
 * and a view callback that receives that list, which may be null.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CategoryBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface QuestionLobbyContract {

    interface View : IView {
        fun loadServiceSuccess(domainList: List<CategoryBean>?)

    }

    interface Model : IModel {
        fun loadService(): Observable<BaseResponse<List<CategoryBean>>>
    }
}
