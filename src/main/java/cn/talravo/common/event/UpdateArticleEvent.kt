/*
 * Marker class with no state; only its type carries meaning.
 */
package cn.talravo.common.event

class UpdateArticleEvent
