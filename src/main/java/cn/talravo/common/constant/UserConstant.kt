/*
 * Holds preference file names and builds a directory path under the apk subfolder. It prefers
 * app-specific external storage and falls back to internal files.
 */
package cn.talravo.common.constant

import android.os.Environment

import com.lxj.androidktx.AndroidKTX

/**
 * User Constant
 *
 */
class UserConstant {
    companion object {
        /** SharedPreferences文件名 */
        const val SP_USER = "sp_user"
        const val SP_SIG = "sp_sig"
        const val SUBFILE_APK = "apk"
        /** 缓存路径 */
        fun getCacheDir(): String {
            val context = AndroidKTX.context
            // This is true if external storage is mounted or is built in. A null external
            // directory also falls back to internal storage.
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable()
            ) {
                context.getExternalFilesDir(SUBFILE_APK)?.path
                    ?: context.getFilesDir().path
            } else {
                context.getFilesDir().path
            }
        }
    }
}
