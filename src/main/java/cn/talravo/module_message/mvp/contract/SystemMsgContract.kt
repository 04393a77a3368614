package cn.talravo.module_message.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.PageListBean
import cn.talravo.common.net.bean.SystemMsgBean
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface SystemMsgContract {
    interface View : IView {
        fun loadMoreMessageSuccess(data: PageListBean<SystemMsgBean>?)
        fun loadMessageSuccess(data: PageListBean<SystemMsgBean>?)
    }

    interface Model : IModel {
        fun loadSystemMsg(page: Int): Observable<BaseResponse<PageListBean<SystemMsgBean>>>

    }
}
