/*
 * Backs the legal-square screen with four independent reads, each getting HomeService from the
 * repository manager and returning the raw Observable. The presenter can fetch categories,
 * services and consultation types in any order and then query orders filtered by those ids. No
 * state is kept between calls beyond the injected fields.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.OrderDetailBean
import cn.talravo.module_home.mvp.contract.LegalSquareContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 法务广场
 */
@ActivityScope
class LegalSquareModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), LegalSquareContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * The category list comes from the service's loadDomain endpoint, the same one
     * ProfileManageModel.loadDomain calls.
     */
    override fun loadCategory(): Observable<BaseResponse<List<CategoryBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadDomain()
    }

    override fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadService()
    }

    override fun loadConsulationType(): Observable<BaseResponse<List<CategoryBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadConsulationType()
    }

    /**
     * All four ints are passed by position in this order. Reordering parameters in either
     * signature would silently send one filter as another, since every value is an Int and the
     * compiler cannot tell them apart.
     */
    override fun loadUnionOrders(page:Int,categoryId:Int,packageId:Int,serviceId:Int):Observable<BaseResponse<BaseListBean<OrderDetailBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadUnionOrders(page,categoryId,packageId,serviceId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
