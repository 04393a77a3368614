/*
 * Defines the contract between the main screen and its data source. The model returns two network
 * calls as BaseResponse Observables. The view receives version data and download progress,
 * completion or failure.
 */
package cn.talravo.lawyer.mvp.contract

import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.VersionBean

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import java.io.File

import zlc.season.rxdownload4.Progress

interface MainContract {
    interface View : IView {

        fun onVersionLoad(bean: VersionBean)

        fun downloadFinish(file: File)

        fun onProgress(progress: Progress)

        fun onDownloadError()

    }

    interface Model : IModel {

        fun checkVersion(): Observable<BaseResponse<VersionBean>>

        fun updateUMengToken(token: String): Observable<BaseResponse<Any>>
    }
}
