/*
 * Carries a category string; unlike UnreadEvent, it has no generated equals.
 */
package cn.talravo.common.event

class UpdateQuestionEvent(val category: String)
