/*
 * Declares Retrofit endpoints for article categories, articles, money logs and feedback, each an
 * RxJava Observable of BaseResponse. Every call is a POST, and those with parameters send them as
 * form-encoded fields.
 */
package cn.talravo.common.net.api.service

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.net.bean.RechargeBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 我的
 */
interface MineService{

    /**
     * Both type endpoints take no input and return List<ArticleTypeBean>; only their paths differ.
     */
    @POST("/lawyer/v1/articleCategory/all_lists")
    fun getAllArticleType(): Observable<BaseResponse<List<ArticleTypeBean>>>

    @POST("/lawyer/v1/articleCategory/lists")
    fun getArticleType(): Observable<BaseResponse<List<ArticleTypeBean>>>

    @POST("/lawyer/v1/article/lists")
    @FormUrlEncoded
    fun getArticleList(@Field("page")page:Int,@Field("type_id")type: Int,@Field("limit")limit:Int=10): Observable<BaseResponse<PageListBean<ArticleBean>>>

    @POST("/lawyer/v1/article/editStatus")
    @FormUrlEncoded
    fun updateStatus(@Field("article_id")id:Int,@Field("status")status:Int): Observable<BaseResponse<ArticleBean>>

    @POST("/lawyer/v1/article/del")
    @FormUrlEncoded
    fun deleteArticle(@Field("article_id")id:Int): Observable<BaseResponse<Any>>

    @POST("/lawyer/v1/article/add")
    @FormUrlEncoded
    fun publishArticle(@Field("type_id")typeId:String,@Field("title")title:String, @Field("content")content:String, @Field("cover_image")cover:String): Observable<BaseResponse<Any>>

    /**
     * Same fields as publishArticle plus article_id, a String here though updateStatus and
     * deleteArticle take it as Int.
     */
    @POST("/lawyer/v1/article/edit")
    @FormUrlEncoded
    fun updateArticle(@Field("article_id")id:String,@Field("type_id")typeId:String,@Field("title")title:String, @Field("content")content:String, @Field("cover_image")cover:String): Observable<BaseResponse<Any>>

    /**
     * Paged with page_size (default 10) yet returns one RechargeBean rather than a list wrapper.
     */
    @POST("/lawyer/v1/recharge/getMoneyLogList")
    @FormUrlEncoded
    fun loadMoneyLog(@Field("page")page:Int,@Field("page_size")pagesize:Int=10): Observable<BaseResponse<RechargeBean>>

    @POST("/lawyer/v1/user/addFeedback")
    @FormUrlEncoded
    fun feedback(@Field("content")content:String): Observable<BaseResponse<Any>>
}
