/*
 * Describes profile editing: the view reports whether the avatar changed and maps a UserinfoBean
 * to the profile values, and the model uploads a picture as a multipart part and sends the profile
 * update.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.bean.UserinfoBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import okhttp3.MultipartBody

interface UserProfileContract {

    interface View : IView {
        fun isChangeAvatar():Boolean
        fun getProfileUserBean(userInfoBean: UserinfoBean):UserinfoBean

    }

    interface Model: IModel {
        fun uploadPic(body: MultipartBody.Part):Observable<BaseResponse<UploadBean>>
        /**
         * All five fields are non-null parameters, so every one must be passed, even when
         * unchanged.
         */
        fun updateProfileUser(avatar:String,nickname:String,bio:String,gender:Int,address:String):Observable<BaseResponse<Any>>
    }
}
