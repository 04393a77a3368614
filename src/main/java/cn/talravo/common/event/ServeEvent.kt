/*
 * Plain holder class carrying a mutable list of LawyerServiceBean items.
 */
package cn.talravo.common.event

import cn.talravo.common.net.bean.LawyerServiceBean

class ServeEvent(val data:MutableList<LawyerServiceBean>)
