/*
 * Carries one Int page value; no range check happens here.
 */
package cn.talravo.common.event

class PageEvent(val page:Int)
