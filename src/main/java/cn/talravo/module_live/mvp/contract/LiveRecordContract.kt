/*
 * Declares the MVP contract for a paged record of lives that can also open a live. The Model
 * returns PageListBean pages by page number plus an Int-keyed openLive. The View has separate
 * callbacks for a first page, a further page and an opened live.
 */
package cn.talravo.module_live.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.common.net.bean.PageListBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * MVP
 */
interface LiveRecordContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun onLiveRecordLoad(data: PageListBean<LiveBean>)

        fun onMoreLiveRecordLoad(data: PageListBean<LiveBean>)

        fun onLiveOpen(bean: LiveBean)

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model : IModel {

        fun loadLiveRecordData(page: Int): Observable<BaseResponse<PageListBean<LiveBean>>>

        fun openLive(key: Int): Observable<BaseResponse<LiveBean>>
    }
}
