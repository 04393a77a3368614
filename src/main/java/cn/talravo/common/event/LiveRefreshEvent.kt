/*
 * Marker class with no fields; only its type carries meaning.
 */
package cn.talravo.common.event

class LiveRefreshEvent
