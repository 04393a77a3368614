package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.module_message.mvp.contract.ChatContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class ChatModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ChatContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun finishOrder(orderId: String,ordertype: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).finishOrder( orderId,ordertype.toString())

    }
    override fun checkChat(userId: Int): Observable<BaseResponse<ChatBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).checkChat( userId)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
