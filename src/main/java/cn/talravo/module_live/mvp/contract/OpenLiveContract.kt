/*
 * Defines the calls between the open-live screen and its presenter. The view supplies the search
 * key and receives found or opened rooms, and the model returns server responses as observables.
 */
package cn.talravo.module_live.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LiveBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface OpenLiveContract {
    interface View : IView {
        fun getKey():String

        fun onLiveRoomGet(bean: LiveBean)

        fun onLiveOpen(bean: LiveBean)
    }

    interface Model : IModel {
        fun searchLiveRoom(key: String): Observable<BaseResponse<LiveBean>>
        /**
         * The activity passes the id of the room found by searchLiveRoom here.
         */
        fun openLive(key: Int): Observable<BaseResponse<LiveBean>>
    }
}
