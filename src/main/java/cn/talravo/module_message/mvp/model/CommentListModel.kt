package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.module_message.mvp.contract.CommentListContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class CommentListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), CommentListContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }

}
