/*
 * Defines a paged question list. The model loads one page of graphic consultations filtered by a
 * type and a category id, both passed as strings. The view has separate callbacks for a loaded
 * page and a further page, and both may receive null.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.GraphicConsultationBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface QuestionContract {

    interface View : IView {
        fun loadQuestionSuccess(data: BaseListBean<GraphicConsultationBean>?)
        fun loadMoreQuestionSuccess(data: BaseListBean<GraphicConsultationBean>?)
    }

    interface Model : IModel {
        fun loadQuestion(type: String, categoryId: String, page: Int): Observable<BaseResponse<BaseListBean<GraphicConsultationBean>>>
    }
}
