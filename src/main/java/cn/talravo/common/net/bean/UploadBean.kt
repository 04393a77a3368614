/*
 * Holds a single upload url and is Java Serializable.
 */
package cn.talravo.common.net.bean

import java.io.Serializable

class UploadBean(val url: String): Serializable
