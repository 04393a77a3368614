/*
 * Declares one Retrofit multipart POST that sends a single file part and emits a BaseResponse
 * wrapping UploadBean as an RxJava Observable.
 */
package cn.talravo.common.net.api.service

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.UploadBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CommonService{
    @Multipart
    @POST("/lawyer/v1/common/upload")
    fun uploadPic(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
}
