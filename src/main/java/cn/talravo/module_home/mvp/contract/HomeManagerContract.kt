/*
 * Defines a contract whose model fetches a single lawyer detail object, while its view has
 * callbacks for that detail and for lists of articles and services.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.LawyerArticleBean
import cn.talravo.common.net.bean.LawyerDetailBean
import cn.talravo.common.net.bean.LawyerServiceBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface HomeManagerContract {

    interface View : IView {
        /**
         * The model declares no call that returns articles or services, so these lists have to be
         * produced outside it.
         */
        fun initArticle(articleList: List<LawyerArticleBean>)
        fun initService(serviceList: List<LawyerServiceBean>)
        fun onLawyerDataGet(lawyerDetailBean: LawyerDetailBean)
    }

    interface Model : IModel {
        fun getLawyerData(): Observable<BaseResponse<LawyerDetailBean>>
    }
}
