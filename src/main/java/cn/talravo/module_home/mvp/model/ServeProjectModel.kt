/*
 * Supplies the serve-project screen with the lawyer service list from HomeService, returned as an
 * unchanged Observable. LegalSquareModel and ProfileManageModel read the same endpoint.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.module_home.mvp.contract.ServeProjectContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 服务项目
 */
@ActivityScope
class ServeProjectModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), ServeProjectContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * The service interface is fetched from the repository manager on every call rather than kept
     * in a field, so this model holds no reference to it.
     */
    override fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadService()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
