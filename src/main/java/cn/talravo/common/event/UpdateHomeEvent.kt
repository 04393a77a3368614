/*
 * Stateless marker class with no fields or constructor parameters.
 */
package cn.talravo.common.event

class UpdateHomeEvent
