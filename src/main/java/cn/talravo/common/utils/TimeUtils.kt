/*
 * Formats a Date as year-month-day hour:minute text in the default time zone.
 */
package cn.talravo.common.utils

import java.text.SimpleDateFormat
import java.util.Date

class TimeUtils {

    companion object {

        fun formatDate(date: Date): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        }
    }
}
