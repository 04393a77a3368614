/*
 * Implements the domain selection model by forwarding its single call to the HomeService Retrofit
 * interface obtained from the repository manager. The observable is returned as is, so
 * subscription and error handling happen in the caller. The activity scope gives one instance per
 * activity component.
 */
package cn.talravo.module_home.mvp.model

import android.app.Application

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.module_home.mvp.contract.DomainSelectContract

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class DomainSelectModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), DomainSelectContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    // The service is looked up on each call, and the list arrives inside BaseResponse for the
    // caller to unwrap.
    override fun loadDomain(): Observable<BaseResponse<List<CategoryBean>>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).loadDomain()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
