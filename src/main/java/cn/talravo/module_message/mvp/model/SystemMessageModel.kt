package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.module_message.mvp.contract.SystemMessageContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class SystemMessageModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), SystemMessageContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }

}
