package cn.talravo.common.net.api.service

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.Type
import cn.talravo.common.net.bean.SchemeBean
import cn.talravo.common.net.bean.TencentUserSignatureBean
import cn.talravo.common.net.bean.UserBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户：登录、注册、短信、密码、协议、资料、注销
 * Written from its callers (the login and mine models); every call is a POST under /lawyer/v1/user/.
 */
interface UserService{

    @FormUrlEncoded
    @POST("/lawyer/v1/user/loginUser")
    fun loginUser(@Field("mobile")mobile:String,@Field("password")password:String): Observable<BaseResponse<UserBean>>

    /**
     * IM signature for the logged-in user (token only).
     */
    @POST("/lawyer/v1/user/generateUserSig")
    fun generateUserSig(): Observable<BaseResponse<TencentUserSignatureBean>>

    @POST("/lawyer/v1/user/checkLogin")
    fun checkLogin(): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("/lawyer/v1/user/sendSms")
    fun sendSms(@Field("mobile")mobile:String,@Field("event") @Type.SendSmsEvent event:String): Observable<BaseResponse<Any>>

    /**
     * Only checks the code; the following resetPwd sends the same code again.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/user/checkSms")
    fun checkSms(@Field("mobile")mobile:String,@Field("event") @Type.SendSmsEvent event:String,@Field("code")code:String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("/lawyer/v1/user/resetPwd")
    fun resetPwd(@Field("mobile")mobile:String,@Field("new_password")newPassword:String,@Field("code")code:String,@Field("type") @Type.AccountType type:String): Observable<BaseResponse<Any>>

    /**
     * 快速注册; the order is mobile, code, password.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/user/registerUser")
    fun registerUser(@Field("mobile")mobile:String,@Field("code")code:String,@Field("password")password:String): Observable<BaseResponse<UserBean>>

    /**
     * The code is the one sent to the new mobile.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/user/changeMobile")
    fun changeMobile(@Field("mobile")mobile:String,@Field("code")code:String): Observable<BaseResponse<Any>>

    /**
     * 隐私协议
     */
    @POST("/lawyer/v1/user/loadScheme")
    fun loadScheme(): Observable<BaseResponse<SchemeBean>>

    /**
     * 用户协议
     */
    @POST("/lawyer/v1/user/loadUserScheme")
    fun loadUserScheme(): Observable<BaseResponse<SchemeBean>>

    @FormUrlEncoded
    @POST("/lawyer/v1/user/updateProfileUser")
    fun updateProfileUser(@Field("avatar")avatar:String,@Field("nickname")nickname:String,@Field("bio")bio:String,@Field("gender")gender:Int,@Field("address")address:String): Observable<BaseResponse<Any>>

    @POST("/lawyer/v1/user/deleteAccount")
    fun deleteAccount(): Observable<BaseResponse<Any>>

    @POST("/lawyer/v1/user/loginOut")
    fun loginOut(): Observable<BaseResponse<Any>>
}
