package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.ChatBean
import cn.talravo.common.net.bean.UnreadCountBean
import cn.talravo.module_message.mvp.contract.MessageHomeContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MessageHomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MessageHomeContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun getCommentUnReadCount(): Observable<BaseResponse<UnreadCountBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).commentUnreadCount()
    }

    override fun getSystemUnReadCount(): Observable<BaseResponse<UnreadCountBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).systemUnreadCount()
    }

    override fun getUserChatList(): Observable<BaseResponse<MutableList<ChatBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getChatList()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
