/*
 * Holds the fixed strings the user API accepts for the SMS event and account type form fields. It
 * also declares two source-retention @StringDef annotations, which let lint flag a parameter,
 * field, method or local given a string outside these sets.
 */
package cn.talravo.common.net.api;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口参数取值：短信事件、账号类型
 */
public final class Type {

    /** 注册 */
    public static final String EVENT_REGISTER = "register";
    /** 修改手机号 */
    public static final String EVENT_CHANGE_MOBILE = "changemobile";
    /** 重置密码 */
    public static final String EVENT_RESET_PWD = "resetpwd";

    /** 手机号账号 */
    public static final String ACCOUNT_MOBILE = "mobile";

    /**
     * Private, so the class is never instantiated and only carries constants.
     */
    private Type() {
    }

    /**
     * 短信事件
     */
    @StringDef({EVENT_REGISTER, EVENT_CHANGE_MOBILE, EVENT_RESET_PWD})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
    public @interface SendSmsEvent {
    }

    /**
     * 账号类型
     */
    @StringDef({ACCOUNT_MOBILE})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
    public @interface AccountType {
    }
}
