package cn.talravo.module_message.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface VideoCallContract {
    interface View : IView {

    }

    interface Model : IModel {
    }
}
