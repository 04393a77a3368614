/*
 * Declares the feedback flow: the view supplies the entered text through a getter, the model sends
 * a content string, and onSuccess reports completion.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface FeedbackContract {

    interface View : IView {
        fun getFeedback(): String
        fun onSuccess()

    }

    interface Model: IModel {
        fun feedback(content: String): Observable<BaseResponse<Any>>
    }
}
