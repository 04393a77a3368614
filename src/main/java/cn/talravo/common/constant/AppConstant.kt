/*
 * Gathers app-wide constant keys, codes and package identifiers in companion objects. Nested
 * interfaces group preference keys, order status and service codes, and profile-page values.
 */
package cn.talravo.common.constant

/**
 * App Constant
 *
 */
class AppConstant {
    /**
     * The four request codes below are 1000 to 1003 in decimal. Nickname, office and introduce
     * follow each other, and profile takes 1000, so every edit result can be told apart by its
     * request code.
     */
    companion object {

        /** SharedPreferences文件名 */
        const val SP_STATUS = "app_status"

        /** 是否首次打开App */
        const val KEY_FIRST_OPEN = "first_open"
        /** 权限请求间隔限制 */
        const val PERMISSIONG_REQUEST_LIMIT = 172800800
        /** 上次拒绝的时间 */
        const val LAST_REFUSE_TIME = "last_refuse_time"
        /** 分页数量 */
        const val PAGE_COUNT = 10

        /** 编辑内容 */
        const val INTENT_EDIT_VALUE = "edit_value"
        /** 编辑昵称 */
        const val EDIT_NAME = "name"
        /** 编辑公司 */
        const val EDIT_OFFICE = "office"
        /** 编辑简介 */
        const val EDIT_PERSONAL_PROFILE = "profile"
        /** 编辑介绍 */
        const val EDIT_INTRODUCE = "introduce"
        /** 评论通知 */
        const val MESSAGE_TYPE_COMMENT = "comment"
        /** 系统通知 */
        const val MESSAGE_TYPE_SYSTEM = "system"

        /** 编辑昵称 */
        const val REQUEST_CODE_NICKNAME = 0x3E9
        /** 编辑公司 */
        const val REQUEST_CODE_OFFICE = 0x3EA
        /** 编辑介绍 */
        const val REQUEST_CODE_INTRODUCE = 0x3EB
        /** 编辑简介 */
        const val REQUEST_CODE_PERSONAL_PROFILE = 0x3E8

        /** 新邀约 */
        const val ORDER_INVITING = "inviting"
        /** 已拒绝 */
        const val ORDER_REJECT = "reject"
        /** 已接单 */
        const val ORDER_RECEIPT = "receipt"

        /**
         * These are fixed Android package identifiers of other apps. Nothing in this class checks
         * for them or launches them.
         */
        const val PACKAGE_NAME_WEIBO = "com.sina.weibo"
        const val PACKAGE_NAME_QQ = "com.tencent.mobileqq"
        const val PACKAGE_NAME_WECHAT = "com.tencent.mm"

    }

    /**
     * Preference
     *
     */
    interface Prefrerence {
        /**
         * These strings equal UserConstant.SP_SIG and UserConstant.SP_USER, so either pair of
         * constants reaches the same stored entry.
         */
        companion object {
            /** 票据 */
            const val SP_SIG = "sp_sig"
            /** 用户信息 */
            const val SP_USER = "sp_user"
        }
    }

    /**
     * Order
     *
     */
    interface Order {
        /**
         * Status values run 0 to 3 and service IDs are 1 to 4 plus 11. They overlap: 1 means
         * consulting as a status and consultation as a service. A number is only meaningful next
         * to the field it is compared with.
         */
        companion object {
            /** 邀约中 */
            const val ORDER_STATUS_INVITING = 0
            /** 咨询中 */
            const val ORDER_STATUS_CONSULTING = 1
            /** 已结束订单 */
            const val ORDER_STATUS_FINISH = 2
            /** 订单过期 */
            const val ORDER_STATUS_EXPIRED = 3
            /** 咨询 */
            const val SERVICE_ID_CONSULTATION = 1
            /** 合作 */
            const val SERVICE_ID_COLLABORATION = 2
            /** 全案 */
            const val SERVICE_ID_CASE = 4
            /** 整合 */
            const val SERVICE_ID_COOPERATION = 3
            /** 费用 */
            const val SERVICE_ID_FEE = 11
        }
    }

    /**
     * Mine
     *
     */
    interface Mine {
        /**
         * The article types are the strings "0" and "1", not ints, so they only match string-typed
         * fields.
         */
        companion object {
            /** 文章不可见 */
            const val ARTICLE_TYPE_INVISIBLE = "0"
            /** 文章可见 */
            const val ARTICLE_TYPE_NORMAL = "1"
            /** 用户协议 */
            const val USER_SCHEME = 1
            /** 隐私政策 */
            const val PRIVACY_SCHEME = 0
        }
    }
}
