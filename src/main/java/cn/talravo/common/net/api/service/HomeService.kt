/*
 * Declares Retrofit endpoints for categories, consultations, orders, live rooms, messages, chat
 * and profile data. Each returns an RxJava Observable, which needs an RxJava 2 call adapter on the
 * Retrofit instance and runs its HTTP request when subscribed. Every response except loadArea
 * arrives wrapped in BaseResponse, with lists wrapped in BaseListBean or PageListBean depending on
 * the endpoint. Parameters travel either in the URL query string (@Query) or in a form-encoded
 * body (@FormUrlEncoded with @Field). Paths with a leading slash replace the base URL's path,
 * while finishOrder and checkChat lack it and resolve relative to that path.
 */
package cn.talravo.common.net.api.service

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.AreaBean
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.CommentMsgBean
import cn.talravo.common.net.bean.CommentRefreshBean
import cn.talravo.common.net.bean.CommentResultBean
import cn.talravo.common.net.bean.CourseBean
import cn.talravo.common.net.bean.CourseEmptyBean
import cn.talravo.common.net.bean.CourseReviewsBean
import cn.talravo.common.net.bean.GraphicConsultationBean
import cn.talravo.common.net.bean.LawyerDetailBean
import cn.talravo.common.net.bean.LawyerProfileBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.LiveBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.common.net.bean.OrderExpenseBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.net.bean.SystemMsgBean
import cn.talravo.common.net.bean.UnreadCountBean
import cn.talravo.common.net.bean.VersionBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeService{
    /**
     * Returns the whole category list unpaged; loadConsulationType and loadServeTypes share this
     * List<CategoryBean> shape but hit other paths.
     */
    @POST("/lawyer/v1/common/getLegalCategories")
    fun loadDomain(): Observable<BaseResponse<List<CategoryBean>>>

    @POST("/lawyer/v1/common/getLegalServices")
    fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>>

    @POST("/lawyer/v1/live/getLiveCourseList")
    fun loadCourseData(@Query("page")page:Int,@Query("page_size")pageSize:Int=10): Observable<BaseResponse<BaseListBean<CourseBean>>>

    /**
     * Form-encoded body with sort_order, category_id and page; no page size field is sent.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/pictureTextConsultation/getPTCList")
    fun loadQuestion(@Field("sort_order")type:String, @Field("category_id")categoryId:String, @Field("page")page:Int): Observable<BaseResponse<BaseListBean<GraphicConsultationBean>>>
    /**
     * 用户端--协理订单--广场
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/LayCaseSquare/getUnionOrders")
    fun loadUnionOrders(@Field("page")page:Int,@Field("category_id")category_id:Int,@Field("package_id")package_id:Int,@Field("order_type")order_type:Int,@Field("page_size")page_size:Int=10): Observable<BaseResponse<BaseListBean<OrderDetailBean>>>

    @GET("/lawyer/v1/pictureTextConsultation/getComments")
    fun getGCComments(@Query("consultation_id")cid:Int): Observable<BaseResponse<CommentRefreshBean>>

    @GET("/lawyer/v1/pictureTextConsultation/getDetail")
    fun getConsulationDetail(@Query("consultation_id")cid:Int): Observable<BaseResponse<GraphicConsultationBean>>

    @POST("/lawyer/v1/common/getConsultationPackages")
    fun loadConsulationType(): Observable<BaseResponse<List<CategoryBean>>>

    @POST("/lawyer/v1/pictureTextConsultation/getPTCCategories")
    fun loadServeTypes(): Observable<BaseResponse<List<CategoryBean>>>

    @POST("/lawyer/v1/info/getLawyerInfo")
    fun loadProfile(): Observable<BaseResponse<LawyerProfileBean>>

    /**
     * All nine fields are required by the signature and sent as form text, so callers must supply
     * each one, even unchanged values.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/info/editLawyerInfo")
    fun saveProfile(@Field("business_license")license:String,@Field("province_id")province:String,@Field("city_id")city:String,
                    @Field("country_id")country:String,@Field("lawyer_old")old:String,@Field("introduce")introduce:String,
                    @Field("legal_category_ids")domainIds:String,@Field("legal_service_ids")serveIds:String,
                    @Field("lawyer_office")office:String): Observable<BaseResponse<LawyerProfileBean>>

    @POST("/lawyer/v1/LayCaseOrder/getUnconfirmedUnionOrders")
    fun getUncomfirmedOrder(): Observable<BaseResponse<BaseListBean<OrderDetailBean>>>

    /**
     * order_status goes as a String; page_size defaults to 10 for Kotlin callers.
     */
    @POST("/lawyer/v1/LayCaseOrder/getUnionOrders")
    fun getUnionOrders(@Query("order_status")status:String,@Query("page")page:Int,@Query("page_size")pageSize:Int=10): Observable<BaseResponse<BaseListBean<OrderDetailBean>>>

    /**
     * 用户端--协理订单--抢单
     */
    @POST("/lawyer/v1/LayCaseOrder/getOrderData")
    fun getOrderDetail(@Query("order_no")orderNo:String): Observable<BaseResponse<OrderDetailBean>>
    /**
     * 用户端--广场--抢单
     */
    @POST("/lawyer/v1/LayCaseSquare/getOrderData")
    fun getSquareOrderDetail(@Query("order_no")orderNo:String): Observable<BaseResponse<OrderDetailBean>>

    /**
     * Confirm and reject both key on order_no in the query string and return an untyped Any
     * payload.
     */
    @POST("/lawyer/v1/LayCaseOrder/lawyerConfirmOrder")
    fun comfirmOrder(@Query("order_no")orderNo:String): Observable<BaseResponse<Any>>

    @POST("/lawyer/v1/LayCaseOrder/lawyerRejectOrder")
    fun rejectOrder(@Query("order_no")orderNo:String): Observable<BaseResponse<Any>>

    /**
     * order_type is an Int here, while finishOrder sends order_type as a String; price, duration
     * and delivery date go as raw strings with no formatting applied.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/OrderExpense/addOrderExpense")
    fun submitExpense(@Field("order_id")orderId:String,@Field("order_type")ordertype:Int,@Field("total_price")totalPrice:String,@Field("duration")duration:String,@Field("delivery_date")deliveryDate:String): Observable<BaseResponse<OrderExpenseBean>>

    /**
     * 用户端-费用清单-结束服务
     */
    @FormUrlEncoded
    @POST("lawyer/v1/order_expense/setOrderToEnd")
    fun finishOrder(@Field("order_id")orderId:String,@Field("order_type")ordertype: String):Observable<BaseResponse<Any>>

    /**
     * Returns BaseListBean, whereas loadLiveRecordData returns the PageListBean wrapper, so the
     * two results aren't interchangeable.
     */
    @POST("/lawyer/v1/live/getLiveRoomList")
    fun loadLiveData(@Query("page")page:Int,@Query("page_size")pageSize:Int=10): Observable<BaseResponse<BaseListBean<LiveBean>>>

    @POST("/lawyer/v1/live/getLiveRoom")
    fun loadLiveRecordData(@Query("page")page:Int,@Query("page_size")pageSize:Int=10): Observable<BaseResponse<PageListBean<LiveBean>>>

    @GET("/lawyer/v1/live/getLiveRoomData")
    fun getLiveDetail(@Query("id")liveId:Int): Observable<BaseResponse<LiveBean>>

    /**
     * openLive and closeLive are GETs keyed by an Int, while searchLiveRoom takes the key as a
     * String.
     */
    @GET("/lawyer/v1/live/newOpenLiveRoomByKey")
    fun openLive(@Query("key")key:Int): Observable<BaseResponse<LiveBean>>

    @GET("/lawyer/v1/live/newCloseLiveRoomByKey")
    fun closeLive(@Query("key")key:Int): Observable<BaseResponse<Any>>

    @POST("/lawyer/v1/live/getLiveCourseData")
    fun getCourseDetail(@Query("id")id:Int): Observable<BaseResponse<CourseBean>>

    /**
     * content is sent in the query string, which Retrofit percent-encodes, so longer text
     * lengthens the URL.
     */
    @POST("/lawyer/v1/live/addLiveComment")
    fun addComment(@Query("id")id:Int,@Query("content")content:String): Observable<BaseResponse<Any>>

    @POST("/lawyer/v1/live/getLiveCommentList")
    fun getComments(@Query("id")id:Int,@Query("page")page:Int,@Query("page_size")pageSize:Int=10): Observable<BaseResponse<BaseListBean<CourseReviewsBean>>>

    /**
     * All six fields are form-encoded; start_time and end_time are plain strings whose format the
     * caller sets.
     */
    @FormUrlEncoded
    @POST("/lawyer/v1/live/applyLiveRoom")
    fun applyForRoom(@Field("name")name:String,@Field("desc")desc:String,@Field("image")url:String,@Field("start_time")startTime:String,@Field("end_time")endTime:String,@Field("content")content:String): Observable<BaseResponse<Any>>

    /**
     * Paged with limit rather than page_size, like loadSystemMsg; both return PageListBean.
     */
    @POST("/lawyer/v1/notice/getCommentNoticeList")
    @FormUrlEncoded
    fun loadCommentMsg(@Field("page")page:Int,@Field("limit")limit:Int=10):  Observable<BaseResponse<PageListBean<CommentMsgBean>>>

    @POST("/lawyer/v1/notice/getSystemNoticeList")
    @FormUrlEncoded
    fun loadSystemMsg(@Field("page")page:Int,@Field("limit")limit:Int=10):  Observable<BaseResponse<PageListBean<SystemMsgBean>>>

    @GET("/lawyer/v1/index/version")
    fun checkVersion(): Observable<BaseResponse<VersionBean>>

    /**
     * Returns a bare JSON list without BaseResponse, so no success code is present; the path
     * resolves at the host root.
     */
    @GET("/area.json")
    fun loadArea(): Observable<List<AreaBean>>

    /**
     * Path sits under /api rather than /lawyer/v1, as does lawyerData.
     */
    @GET("/api/index/zhiboempty")
    fun loadCourseEmptyData(): Observable<BaseResponse<CourseEmptyBean>>

    @FormUrlEncoded
    @POST("/lawyer/v1/user_chat/addUserChat")
    fun addChat(@Field("user_id")userId:Int,@Field("order_id")orderId:Int,@Field("order_type")orderType:String): Observable<BaseResponse<ChatBean>>

    /**
     * No leading slash, so this path is appended to the base URL's path; the parameter named
     * lawyerId is sent as user_id.
     */
    @GET("lawyer/v1/user_chat/getUserChatData")
    fun checkChat(@Query("user_id")lawyerId:Int): Observable<BaseResponse<ChatBean>>

    @GET("/lawyer/v1/user_chat/getUserChatList")
    fun getChatList(): Observable<BaseResponse<MutableList<ChatBean>>>

    /**
     * Comment and system unread counts come from separate calls; a total needs both.
     */
    @POST("/lawyer/v1/notice/getCommentNoticeUnreadCount")
    fun commentUnreadCount(): Observable<BaseResponse<UnreadCountBean>>

    @POST("/lawyer/v1/notice/getSystemNoticeUnreadCount")
    fun systemUnreadCount(): Observable<BaseResponse<UnreadCountBean>>

    /**
     * money is passed as a String, so no numeric check happens in this call.
     */
    @POST("/lawyer/v1/recharge/withdraw")
    fun withdraw(@Query("account")account:String, @Query("name")name:String, @Query("money")money:String): Observable<BaseResponse<Any>>

    /**
     * 查询
     */
    @GET("/lawyer/v1/Live/queryLiveRoomByKey")
    fun searchLiveRoom(@Query("key")key:String):Observable<BaseResponse<LiveBean>>

    @GET("/lawyer/v1/Live/destroyGroup")
    fun destoryGroup(@Query("im_group_id")groupId:String):Observable<BaseResponse<Any>>

    /**
     * 图文咨询添加评论
     */
    @GET("/lawyer/v1/pictureTextConsultation/addComment")
    fun addGCComment(@Query("content")content:String,@Query("p_t_consultation_id")gcId:Int,@Query("to_comment_id")toId:String=""): Observable<BaseResponse<CommentResultBean>>

    @GET("/lawyer/v1/user/updateUmengToken")
    fun updateUMengToken(@Query("umeng_android_token")token:String):Observable<BaseResponse<Any>>

    /**
     * Posts with no id, while lawyerData GETs the same LawyerDetailBean for an explicit id.
     */
    @POST("/lawyer/v1/info/getLawyerDetail")
    fun getLawyerDetail(): Observable<BaseResponse<LawyerDetailBean>>

    @GET("/api/lawyer/getLawyerDetail")
    fun lawyerData(@Query("id") id: Int): Observable<BaseResponse<LawyerDetailBean>>

}
