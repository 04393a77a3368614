/*
 * Covers the settings screen's version check, a download and logout; the model serves only the
 * version check and logout requests, while download progress, the finished File and failure arrive
 * through view callbacks.
 */
package cn.talravo.module_mine.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.VersionBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import java.io.File

import zlc.season.rxdownload4.Progress

interface SettingContract {

    interface View : IView {
        fun onVersionLoad(versionBean: VersionBean)
        fun downloadFinish(file: File)
        fun onProgress(progress: Progress)
        fun onDownloadError()

    }

    interface Model: IModel {
        fun checkVersion(): Observable<BaseResponse<VersionBean>>
        fun exitLogin(): Observable<BaseResponse<Any>>
    }
}
