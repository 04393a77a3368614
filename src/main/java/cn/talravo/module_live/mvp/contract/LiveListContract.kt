/*
 * Declares the MVP contract for a paged list of lives. The Model loads one page of LiveBean items
 * by page number and, separately, CourseEmptyBean data, both as BaseResponse Observables. The View
 * has two callbacks of the same list type, so the caller decides which one a loaded page goes to.
 */
package cn.talravo.module_live.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.common.net.bean.LiveBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface LiveListContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun onLiveLoad(data: BaseListBean<LiveBean>)
        fun onMoreLiveLoad(data: BaseListBean<LiveBean>)
        fun onCourseEmptyDataLoad(emptyBean: CourseEmptyBean)
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model : IModel {
        fun loadLiveData(page: Int): Observable<BaseResponse<BaseListBean<LiveBean>>>

        fun loadCourseEmptyData() : Observable<BaseResponse<CourseEmptyBean>>
    }
}
