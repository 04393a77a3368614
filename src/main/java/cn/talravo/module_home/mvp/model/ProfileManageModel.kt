/*
 * Serves the profile-management screen with area, domain and service lookups, the current profile,
 * a picture upload and a profile save. Each call gets a Retrofit interface from the repository
 * manager and returns its Observable unchanged. Only uploadPic uses CommonService; all the others
 * use HomeService. Nothing here links an uploaded picture to the save request; the caller does
 * that.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.CommonService
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.AreaBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerProfileBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.request.ProfileManageRequest
import cn.talravo.module_home.mvp.contract.ProfileManageContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * 个人信息管理
 */
@ActivityScope
class ProfileManageModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),ProfileManageContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Unlike every other call here, the area list is not wrapped in BaseResponse. The subscriber
     * gets the list directly, with no response wrapper to check.
     */
    override fun loadArea(): Observable<List<AreaBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadArea()
    }

    override fun loadDomain(): Observable<BaseResponse<List<CategoryBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadDomain()
    }

    override fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadService()
    }

    override fun loadProfile(): Observable<BaseResponse<LawyerProfileBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadProfile()
    }

    /**
     * The caller must build the part completely, including its form name and body; this method
     * only forwards it.
     */
    override fun uploadPic(file: MultipartBody.Part):Observable<BaseResponse<UploadBean>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).uploadPic(file)
    }

    /**
     * The request is flattened into nine positional arguments. Their order must match
     * HomeService.saveProfile, or values of matching types would land in the wrong fields without
     * any compile error.
     */
    override fun saveProfile(request: ProfileManageRequest):Observable<BaseResponse<LawyerProfileBean>>  {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java)
            .saveProfile(request.license,request.provinceId,request.cityId,request.countryId,request.old,request.introduce,request.domainIds,request.serveIds,request.office)
    }
}
