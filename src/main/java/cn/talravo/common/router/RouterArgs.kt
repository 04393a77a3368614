/*
 * String keys for the extras passed between screens, grouped in nested interfaces by feature area.
 * Each value is a const val in a companion object, so it is inlined wherever it is used, and a
 * change takes effect only in modules recompiled against it.
 */
package cn.talravo.common.router

interface RouterArgs {

    interface Order {
        companion object {
            const val FORM_SUQARE = "form_suqare"
            const val ORDER: String = "order"
        }
    }

    interface Home {
        companion object {
            const val DOMAIN_ITEM: String = "domain_item"
            const val SERVE_ITEM: String = "serve_item"
            const val QUESTION: String = "question"
            const val COURSE: String = "cource"
            const val REVIEW: String = "review"    //评审专家

            /**
             * These keys have different values from Mine.EDIT_TYPE and Mine.EDIT_DEFAULT, so the
             * sender and the receiver must take them from the same group.
             */
            const val PROFILE_EDIT_TYPE: String = "profile_edit_type"
            const val PROFILE_EDIT_DEFAULT: String = "profile_default_value"

        }
    }

    interface Live {
        companion object {
            const val LIVE: String = "live"
        }
    }

    interface LoginModule {
        companion object {
            const val FORGET_OR_QUICK_REGISTER: String = "forget_or_quick_register"
        }
    }

    interface Mine {
        companion object {
            const val EDIT_TYPE: String = "edit_type"
            const val EDIT_DEFAULT: String = "default_value"
            const val ARTICLE: String = "article"    //法律点说
            const val SCHEME_TYPE: String = "scheme_type"

        }
    }

    interface Message {
        companion object {
            const val TYPE_MESSAGE: String = "type_message"
            const val EXPENSE: String = "expense"
            const val CHAT: String = "chat"
            const val USER_ID: String = "user_id"
        }
    }
}
