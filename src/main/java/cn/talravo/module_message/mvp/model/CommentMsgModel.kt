package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.CommentMsgBean
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.module_message.mvp.contract.CommentMsgContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class CommentMsgModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CommentMsgContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun loadCommentMsg(page: Int): Observable<BaseResponse<PageListBean<CommentMsgBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadCommentMsg(page)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
