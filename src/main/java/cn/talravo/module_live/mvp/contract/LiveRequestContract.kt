/*
 * Declares the MVP contract for applying for a live room. The View supplies form values through
 * String getters and is told of success through applyForRoomSuccess. The Model uploads a picture
 * as a multipart part, yielding an UploadBean, and submits the application as six Strings.
 */
package cn.talravo.module_live.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.UploadBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * MVP
 */
interface LiveRequestContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun getRoomName(): String
        fun getRoomDesc(): String
        fun getEndTime(): String
        fun getStartTime(): String
        fun getContent(): String
        fun getRoomImg(): String
        fun applyForRoomSuccess()
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model : IModel {
        /**
         * Parameter order is name, desc, url, startTime, endTime, content, which differs from the
         * order of the View getters, so callers must map each getter to its parameter by name.
         */
        fun applyForRoom(name: String, desc: String, url: String, startTime: String,
                         endTime: String, content: String): Observable<BaseResponse<Any>>

        fun uploadPic(body: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
    }
}
