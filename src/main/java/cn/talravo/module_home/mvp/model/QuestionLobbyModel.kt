/*
 * Gives the question-lobby screen a single lookup, the serve-type categories from HomeService,
 * returned as the endpoint's Observable with no transformation.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.module_home.mvp.contract.QuestionLobbyContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 问答大厅
 */
@ActivityScope
class QuestionLobbyModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), QuestionLobbyContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Despite the name, this reads the loadServeTypes endpoint and yields CategoryBean items, not
     * the LawyerServiceBean list that loadService returns in the other models.
     */
    override fun loadService(): Observable<BaseResponse<List<CategoryBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadServeTypes()
    }

    /**
     * Only forwards to BaseModel's cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
