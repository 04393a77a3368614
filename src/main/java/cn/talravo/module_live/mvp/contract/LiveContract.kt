/*
 * Declares the MVP contract for a live detail screen: the Model fetches one LiveBean by integer id
 * as an Observable of BaseResponse, and the View receives the unwrapped bean.
 */
package cn.talravo.module_live.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface LiveContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun onLiveDetailGet(data: LiveBean)
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model : IModel {
        fun getLiveDetail(liveId : Int): Observable<BaseResponse<LiveBean>>
    }
}
