/*
 * Data class, so two events with equal counts compare equal.
 */
package cn.talravo.common.event

data class UnreadEvent(val unreadCount:Int)
