/*
 * Route path constants for each feature module's screens, kept in the companion object of one
 * nested class per module, with the top-level HOME on its own. Every path has two segments. Within
 * each class, every path shares the same first segment, which is the class name without "Module",
 * lowercased. Because they are const vals, the strings are inlined into callers at compile time,
 * so renaming a path means rebuilding every module that navigates to it.
 */
package cn.talravo.common.router

// 服务相关参考 RouterService
interface RouterPath {
    /**
     * Paths have two segments, and ARouter takes the first as the group, so HOME sits in the
     * "talravo" group apart from every module below.
     */
    companion object {
        /**
         * 主页面
         */
        const val HOME = "/talravo/home"
    }

    //<editor-fold desc="message 模块">

    class MessageModule {
        companion object {
            /**
             * Every path in this class begins with /message, so adding one with a different first
             * segment would place it in a different group.
             */
            const val MESSAGE_LIST = "/message/message_list"
            const val CHAT_ACTIVITY = "/message/chat"
            const val MESSAGE_SYSTEM = "/message/message_system"
            const val MESSAGE_COMMENT = "/message/message_comment"
            const val EXPENSE = "/message/expense"
            const val SIGNAL = "/message/signal"
        }
    }//</editor-fold>

    //<editor-fold desc="login 模块">

    class LoginModule {
        companion object {
            const val LOGIN = "/login/login"
            const val REGISTER = "/login/register"
            const val FORGOT_PASSWORD = "/login/forgot_password"
            const val MODIFY_PASSWORD = "/login/modify_password"
            const val MODIFY_PHONE = "/login/modify_phone"
            const val PRIVACY_SCHEME = "/login/privacy_scheme"
        }
    }//</editor-fold>

    //<editor-fold desc="Live 模块">

    class LiveModule {
        companion object {
            const val LIVE_LIST = "/live/live_list"
            const val LIVE_REQUEST = "/live/live_request"
            /**
             * This is not the same as RouterArgs.Live.LIVE, which is the extra key "live" and not
             * a path.
             */
            const val LIVE = "/live/live"
            const val LIVE_OPEN = "/live/live_open"
            const val LIVE_RECORD: String = "/live/live_record"
            const val LIVE_CAPTURE: String = "/live/live_capture"
        }
    }//</editor-fold>


    //<editor-fold desc="home 模块">

    class HomeModule {
        companion object {
            const val HOME_MANAGE = "/home/home_manage"
            const val QUESTION_DETAIL = "/home/question_detail"
            const val DOMAIN_SELECT = "/home/domain"
            const val QUICK_ANSWER = "/home/quick_answer"
            const val QUICK_LOBBY = "/home/quick_lobby"

            const val SERVE_PROJECT = "/home/serve_project" //咨询服务项目
            const val PROFILE_MANAGE = "/home/profile_manage"
            const val EDIT = "/home/edit"
            const val COURSE_DETAIL = "/home/course_detail"
            const val LAW_DISSEMINATION = "/home/law_dissemination"
            const val REVIEWING = "/home/reviewing"   //评审专家详情
            const val LEGAL_SQUARE = "/home/legal_square"//法律广场

        }
    }//</editor-fold>

    //<editor-fold desc="my 模块">

    class MyModule {
        companion object {
            const val USERINFO = "/my/userinfo"
            const val SETTINGS = "/my/settings"
            const val WALLET = "/my/wallet"
            const val SERVICE = "/my/service"
            const val FEEDBACK = "/my/feedback"
            const val ACCOUNT_SECURITY = "/my/account_security"
            const val ARTICLE_MANAGE = "/my/article_manage"
            const val PUBLISH_ARTICLE = "/my/publish_article"
            const val PROFILE_EDIT = "/my/profile_edit"
            const val WITHDRAW = "/my/withdraw"
        }
    }//</editor-fold>

    //<editor-fold desc="order 模块">

    class OrderModule {
        /**
         * This is the only route in the order group. RouterArgs.Order.ORDER shares the name but
         * holds the extra key "order", not this path.
         */
        companion object {
            const val ORDER = "/order/order_detail"
        }
    }//</editor-fold>


}
