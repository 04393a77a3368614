/*
 * Defines the course list. The model loads a separate empty-state object and numbered pages of
 * courses. The view receives the empty-state object, a course page or a further page through three
 * separate callbacks.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseEmptyBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface LawDisseminationContract {

    interface View : IView {
        fun onCourseEmptyDataLoad(emptyBean: CourseEmptyBean)
        fun onCourseLoad(data: BaseListBean<CourseBean>)
        fun onMoreCourseLoad(data: BaseListBean<CourseBean>)
    }

    interface Model : IModel {
        fun loadCourseEmptyData(): Observable<BaseResponse<CourseEmptyBean>>
        fun loadCourseData(page: Int): Observable<BaseResponse<BaseListBean<CourseBean>>>
    }
}
