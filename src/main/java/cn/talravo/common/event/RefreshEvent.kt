package cn.talravo.common.event

/**
 * 刷新
 */
class RefreshEvent
