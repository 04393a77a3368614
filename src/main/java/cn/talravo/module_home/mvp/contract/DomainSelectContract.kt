/*
 * Defines a single model call that loads a list of categories inside the shared response wrapper,
 * and a view callback that receives that list, which may be null.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.CategoryBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface DomainSelectContract {

    interface View : IView {
        fun loadDomainSuccess(data: List<CategoryBean>?)
    }

    interface Model : IModel {
        fun loadDomain(): Observable<BaseResponse<List<CategoryBean>>>
    }
}
