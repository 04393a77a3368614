/*
 * Model of the system message list. loadSystemMsg obtains HomeService from the repository manager
 * on each call and returns its loadSystemMsg Observable for the page unchanged, so subscribing and
 * threading are left to the presenter.
 */
package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.net.bean.SystemMsgBean
import cn.talravo.module_message.mvp.contract.SystemMsgContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class SystemMsgModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SystemMsgContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * page is passed through as given, with no default or bound applied here.
     */
    override fun loadSystemMsg(page: Int): Observable<BaseResponse<PageListBean<SystemMsgBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadSystemMsg(page)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
