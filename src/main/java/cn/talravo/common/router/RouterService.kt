package cn.talravo.common.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 这里主要是跨模块的某些接口
 */
interface RouterService :IProvider{
    /**
     * 订阅浮层
     */
    fun addCallback()
}
