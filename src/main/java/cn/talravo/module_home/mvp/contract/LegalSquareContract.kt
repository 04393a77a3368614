/*
 * Defines the filtered order square. The model loads three option lists (categories, consultation
 * types and services) and then pages through orders filtered by three ids. The view exposes the
 * currently chosen ids through getters and receives each option list, and each page of orders,
 * through its own callback. Lists may arrive as null.
 */
package cn.talravo.module_home.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.BaseListBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.OrderDetailBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface LegalSquareContract {

    interface View : IView {
        /**
         * These getters return ids of the same three kinds that loadUnionOrders takes as filters,
         * in the same order.
         */
        fun getCategotyId(): Int
        fun getPackageId(): Int
        fun getServiceId(): Int

        fun loadCategorySuccess(domainList: List<CategoryBean>?)
        /**
         * Package options arrive as CategoryBean, the same list type that loadConsulationType
         * returns.
         */
        fun loadPackageSuccess(domainList: List<CategoryBean>?)
        fun loadServiceSuccess(serviceList: List<LawyerServiceBean>?)

        fun loadUnionOrdersSuccess(data: BaseListBean<OrderDetailBean>?)
        fun loadMoreOrdersSuccess(data: BaseListBean<OrderDetailBean>?)

    }

    interface Model : IModel {
        fun loadCategory(): Observable<BaseResponse<List<CategoryBean>>>
        fun loadConsulationType(): Observable<BaseResponse<List<CategoryBean>>>
        fun loadService(): Observable<BaseResponse<List<LawyerServiceBean>>>

        /**
         * Orders are filtered by category, package and service id in exactly this parameter order,
         * so swapping arguments silently changes the filter.
         */
        fun loadUnionOrders(page: Int, categoryId: Int, packageId: Int, serviceId: Int): Observable<BaseResponse<BaseListBean<OrderDetailBean>>>
    }
}
