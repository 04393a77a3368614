package cn.talravo.common.exception

/**
 * 参数异常
 */
class ParamNullException(s: String) : NullPointerException(s)
