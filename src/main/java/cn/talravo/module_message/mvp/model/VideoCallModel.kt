/*
 * Model of the video call screen that sends no requests. It only receives the repository manager,
 * Gson and Application by injection, and onDestroy only calls BaseModel's.
 */
package cn.talravo.module_message.mvp.model

import android.app.Application
import cn.talravo.module_message.mvp.contract.VideoCallContract
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class VideoCallModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), VideoCallContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun onDestroy() {
        super.onDestroy()
    }

}
