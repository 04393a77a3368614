/*
 * Plain holder class carrying a mutable list of CategoryBean items.
 */
package cn.talravo.common.event

import cn.talravo.common.net.bean.CategoryBean

class DomainEvent(val data:MutableList<CategoryBean>)
