/*
 * Marker class without fields; receivers can only tell it by type.
 */
package cn.talravo.common.event

class OrderFinishEvent
