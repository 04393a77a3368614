/*
 * Defines the contract for one course's detail screen. The view supplies the course id and the
 * typed comment text. The model fetches the course, posts a comment and pages through reviews,
 * each as an observable. Results go back to the view through its callbacks.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseReviewsBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface DisseminationCourceDetailContract {

    interface View : IView {
        fun getCourseId(): Int
        fun getComment(): String
        fun onCommentAdded()
        fun onCourseDetailGet(courseBean: CourseBean)
        fun onCommentGet(listBean: BaseListBean<CourseReviewsBean>)
        fun onCommentMore(listBean: BaseListBean<CourseReviewsBean>)
    }

    interface Model : IModel {
        fun getCourseDetail(id: Int): Observable<BaseResponse<CourseBean>>
        fun addComment(id: Int, content: String): Observable<BaseResponse<Any>>
        /**
         * The page number defaults to 1, so a call with only the id fetches the first page of
         * reviews.
         */
        fun getComments(id: Int, page: Int = 1): Observable<BaseResponse<BaseListBean<CourseReviewsBean>>>
    }
}
