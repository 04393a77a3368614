/*
 * Implements the lawyer home model by forwarding its single call to the HomeService Retrofit
 * interface obtained from the repository manager. The observable is returned untouched, so
 * subscribing and error handling belong to the caller.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.LawyerDetailBean
import cn.talravo.module_home.mvp.contract.HomeManagerContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HomeManagerModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeManagerContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    override fun getLawyerData(): Observable<BaseResponse<LawyerDetailBean>> {
        // The contract's getLawyerData maps onto the service's getLawyerDetail; the names differ,
        // but the response type passes straight through.
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).getLawyerDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
