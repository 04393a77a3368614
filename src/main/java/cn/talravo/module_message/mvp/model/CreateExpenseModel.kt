package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.api.service.HomeService
import cn.talravo.common.net.bean.OrderExpenseBean
import cn.talravo.module_message.mvp.contract.CreateExpenseContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class CreateExpenseModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CreateExpenseContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun submitExpense(orderId: String, ordertype: Int, totalPrice: String, duration: String, deliveryDate: String): Observable<BaseResponse<OrderExpenseBean>> {
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).submitExpense(orderId, ordertype, totalPrice, duration, deliveryDate)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
