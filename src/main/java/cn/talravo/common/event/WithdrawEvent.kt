/*
 * Stateless marker class; its type alone is the signal.
 */
package cn.talravo.common.event

class WithdrawEvent
