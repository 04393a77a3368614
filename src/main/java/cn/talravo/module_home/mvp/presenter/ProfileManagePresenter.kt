/*
 * Drives the lawyer qualification screen: it loads the current profile and the pick lists for
 * area, practice domain and service, then saves the edited profile. Loaders call the model, apply
 * RxCompose.transformer bound to the view, and report either the data or the response msg to the
 * view. Saving reads every field from the view into a ProfileManageRequest and shows loading. It
 * then uploads a new license image first when one was chosen and substitutes the returned url,
 * before posting the request. Each shown response outcome of the upload and save hides the loading
 * indicator.
 */
package cn.talravo.module_home.mvp.presenter

import android.app.Application
import android.net.Uri

import cn.talravo.common.app.utils.RxCompose
import cn.talravo.common.app.utils.RxView.Companion.showErrorMsg
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.BaseResponse
import cn.talravo.common.net.bean.AreaBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerProfileBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.net.bean.UploadBean
import cn.talravo.common.net.request.ProfileManageRequest
import cn.talravo.common.utils.UriUtil.asPart
import cn.talravo.module_home.mvp.contract.ProfileManageContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.lxj.androidktx.AndroidKTX

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * ================================================
 * 我的资质
 *
 */
@ActivityScope
class ProfileManagePresenter
@Inject constructor(model: ProfileManageContract.Model, rootView: ProfileManageContract.View)
    : BasePresenter<ProfileManageContract.Model, ProfileManageContract.View>(model, rootView) {
    // Injected by Dagger after construction; each subscriber passes stream errors here, while
    // failures reported by the server arrive in onNext.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 加载资质
     */
    fun loadProfile() {
        mModel.loadProfile().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LawyerProfileBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<LawyerProfileBean>) {
                        if (t.isSuccess) {
                            mRootView.loadProfileSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    /**
     * 加载地区
     */
    fun loadArea() {
        // The area list is not wrapped in BaseResponse, so there is no isSuccess check and
        // whatever list arrives goes straight to the view.
        mModel.loadArea().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<AreaBean>>(mErrorHandler) {
                    override fun onNext(t: List<AreaBean>) {
                        mRootView.loadAreaSuccess(t)
                    }
                })
    }

    /**
     * 加载擅长领域
     */
    fun loadDomain() {
        mModel.loadDomain().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CategoryBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<CategoryBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadDomainSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    /**
     * 加载服务选择
     */
    fun loadService() {
        mModel.loadService().compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<LawyerServiceBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<LawyerServiceBean>>) {
                        if (t.isSuccess) {
                            mRootView.loadServiceSuccess(t.data)
                        } else {
                            mRootView.showErrorMsg(t.msg)
                        }
                    }
                })
    }

    /**
     * 保存资料
     */
    fun saveProfile() {
        try {
            // All view getters run before anything is sent; a ParamNullException thrown in this
            // block skips the network calls and is shown by the catch below.
            val request = ProfileManageRequest().apply {
                license = mRootView.getLicense()
                provinceId = mRootView.getProvinceId()
                cityId = mRootView.getCityId()
                countryId = mRootView.getCountryId()
                old = mRootView.getOld()
                office = mRootView.getOffice()
                domainIds = mRootView.getDomainIds()
                introduce = mRootView.getIntroduce()
                serveIds = mRootView.getServeIds()
            }
            // Loading is shown only after the request is built, so a ParamNullException during
            // building leaves no indicator to hide.
            mRootView.showLoading()
            // When the license has changed, request.license holds a local Uri string rather than a
            // server url. It is uploaded as a multipart part named "file", and the save waits for
            // the upload to finish.
            if (mRootView.isLicenseUpdate()) {
                val licenseUri = Uri.parse(request.license)
                val part = licenseUri.asPart(AndroidKTX.context, "file")
                mModel.uploadPic(part).compose(RxCompose.transformer(mRootView))
                        .subscribe(object : ErrorHandleSubscriber<BaseResponse<UploadBean>>(mErrorHandler) {
                            override fun onNext(t: BaseResponse<UploadBean>) {
                                // Both success and a non-null body are required, because the url
                                // taken from data replaces the local license string before saving.
                                if (t.isSuccess && null != t.data) {
                                    request.license = t.data?.url!!
                                    // Chaining here keeps the order, so the profile is saved only
                                    // after the upload has returned its url.
                                    saveProfileInternal(request)
                                } else {
                                    mRootView.showErrorMsg(t.msg)
                                    // An upload failure ends the flow here, so loading is hidden
                                    // without any save attempt.
                                    mRootView.hideLoading()
                                }
                            }
                        })
            } else {
                // With an unchanged license, the string read from the view is sent as it is.
                saveProfileInternal(request)
            }
        } catch (e: ParamNullException) {
            mRootView.showMessage(e.message!!)
        }
    }

    // Shared by both save paths; it reports either the saved profile or the error message, and in
    // both cases hides the loading that saveProfile showed.
    private fun saveProfileInternal(request: ProfileManageRequest) {
        mModel.saveProfile(request)
                .compose(RxCompose.transformer(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LawyerProfileBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<LawyerProfileBean>) {
                        if (t.isSuccess) {
                            mRootView.saveProfileSuccess(t.data)
                            mRootView.hideLoading()
                        } else {
                            mRootView.showErrorMsg(t.msg)
                            mRootView.hideLoading()
                        }
                    }
                })
    }
}
