package cn.talravo.common.net.api;

import java.io.Serializable;

/**
 * 接口统一返回格式：code、msg、data。
 * A Java class on purpose: Kotlin callers read data and msg both as nullable and as non-null values
 * (platform types), and call both {@code isSuccess} and {@code isSuccess()}.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 请求成功：code 等于 {@link Api#RequestSuccess}
     */
    public boolean isSuccess() {
        return code == Api.RequestSuccess;
    }
}
