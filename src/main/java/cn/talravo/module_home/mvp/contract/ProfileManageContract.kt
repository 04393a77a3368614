/*
 * Defines the lawyer profile editor. The model loads three option sources (practice domains,
 * services and an area list) and the saved profile, then saves a profile request and uploads a
 * picture. The view exposes the form's current values through string getters and a license-changed
 * flag. It receives each loaded list and the loaded or saved profile through callbacks.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.AreaBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerProfileBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.request.ProfileManageRequest

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import okhttp3.MultipartBody

interface ProfileManageContract {

    /**
     * Every form value, including the area and selection ids, is returned as a String, so any
     * joining of several ids happens in the view.
     */
    interface View : IView {
        fun getProvinceId(): String
        fun getCityId(): String
        fun getCountryId(): String
        fun getDomainIds(): String
        fun getServeIds(): String
        fun getLicense(): String
        fun getOld(): String
        fun getOffice(): String
        fun getIntroduce(): String
        fun isLicenseUpdate(): Boolean

        fun loadDomainSuccess(domainList: List<CategoryBean>?)
        fun loadServiceSuccess(serviceList: List<LawyerServiceBean>?)
        fun loadAreaSuccess(areaList: List<AreaBean>)
        fun loadProfileSuccess(profileBean: LawyerProfileBean?)
        fun saveProfileSuccess(result: LawyerProfileBean?)

    }

    interface Model : IModel {
        fun loadDomain(): Observable<BaseResponse<List<CategoryBean>>>
        fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>>
        /**
         * Unlike the other calls, loadArea returns a bare list with no BaseResponse wrapper, so
         * there is no status or message to check.
         */
        fun loadArea(): Observable<List<AreaBean>>
        fun loadProfile(): Observable<BaseResponse<LawyerProfileBean>>
        /**
         * saveProfile yields a LawyerProfileBean, the same type that saveProfileSuccess accepts.
         */
        fun saveProfile(request: ProfileManageRequest): Observable<BaseResponse<LawyerProfileBean>>
        /**
         * Takes a single multipart part that the caller must build, and returns an UploadBean in
         * the usual wrapper.
         */
        fun uploadPic(file: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
    }
}
