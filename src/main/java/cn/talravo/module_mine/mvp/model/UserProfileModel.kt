/*
 * Backs the user profile screen with two remote operations: saving the editable profile fields
 * through UserService and uploading an image through CommonService. Both return the Retrofit
 * Observable untouched, so each request runs only when subscribed.
 */
package cn.talravo.module_mine.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.CommonService
import cn.talravo.common.net.api.service.UserService
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.module_mine.mvp.contract.UserProfileContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * 个人中心-用户信息 页面model
 */
@ActivityScope
class UserProfileModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), UserProfileContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * All five values are required and non-null, and the model offers no partial update, so
     * callers supply every field each time.
     */
    override fun updateProfileUser(
        avatar: String,
        nickname: String,
        bio: String,
        gender: Int,
        address: String
    ): Observable<BaseResponse<Any>> {
        // Arguments are passed by position as avatar, nickname, bio, gender, address, so they must
        // match the parameter order of UserService.updateProfileUser.
        return mRepositoryManager.obtainRetrofitService(UserService::class.java).updateProfileUser(
            avatar, nickname, bio, gender, address
        )
    }

    /**
     * Goes to CommonService, the same upload used by PublishArticleModel, and does not call
     * updateProfileUser itself.
     */
    override fun uploadPic(file: MultipartBody.Part): Observable<BaseResponse<UploadBean>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).uploadPic(file)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
