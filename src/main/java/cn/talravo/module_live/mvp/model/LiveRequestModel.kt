/*
 * Implements the room-application Model with two services: the application form goes to
 * HomeService, while the picture upload goes to CommonService. Each service is obtained from
 * IRepositoryManager per call. Both methods return the service Observable unchanged, so callers
 * subscribe and handle errors themselves.
 */
package cn.talravo.module_live.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.CommonService
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.module_live.mvp.contract.LiveRequestContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MultipartBody

@ActivityScope
class LiveRequestModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LiveRequestContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    // Arguments reach HomeService.applyForRoom in the order received, with no trimming or
    // empty-string checks, so blank form values are sent as they are.
    override fun applyForRoom(name: String, desc: String, url: String,
                              startTime: String, endTime: String, content: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .applyForRoom(name, desc, url, startTime, endTime, content)
    }

    // The parameter is named file here but body in the contract; Kotlin allows the rename, but
    // callers using named arguments through the interface type must use body.
    override fun uploadPic(file: MultipartBody.Part): Observable<BaseResponse<UploadBean>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .uploadPic(file)
    }

    // Only delegates to BaseModel's cleanup; no extra resources are held.
    override fun onDestroy() {
        super.onDestroy()
    }

}
