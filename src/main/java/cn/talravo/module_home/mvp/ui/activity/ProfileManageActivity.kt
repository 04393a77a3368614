/*
 * Lets a lawyer view, edit and save their profile. It loads the current profile through the
 * presenter and shows each field in a ProfileItemView row. New values come from option pickers, a
 * photo selector, edit screens reached by request code, and event-bus events sent by the domain
 * and service screens. Values picked here sit in fields that start unset (-1 or null). On save,
 * the getters prefer those values, fall back to the loaded profile, and throw ParamNullException
 * with a prompt when neither has one. After a successful save the screen either routes to the
 * reviewing screen or posts UpdateHomeEvent, then finishes.
 */
package cn.talravo.module_home.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.talravo.albumselector.activity.PhotoActivity
import cn.talravo.albumselector.entry.ImageBean
import cn.talravo.base.IActivityForResult
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.combineWith
import cn.talravo.common.app.defaultConfig
import cn.talravo.common.app.mlog
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.event.DomainEvent
import cn.talravo.common.event.ServeEvent
import cn.talravo.common.event.UpdateHomeEvent
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.bean.AreaBean
import cn.talravo.common.net.bean.CategoryBean
import cn.talravo.common.net.bean.LawyerProfileBean
import cn.talravo.common.net.bean.LawyerServiceBean
import cn.talravo.common.utils.AreaUtils
import cn.talravo.module_home.R
import cn.talravo.module_home.di.component.DaggerProfileManageComponent
import cn.talravo.module_home.di.module.ProfileManageModule
import cn.talravo.module_home.mvp.contract.ProfileManageContract
import cn.talravo.module_home.mvp.presenter.ProfileManagePresenter
import cn.talravo.module_home.mvp.ui.widget.ProfileItemView

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.visible

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The presenter reads every value to save through the getters below, so each getter either returns
 * a string or throws ParamNullException to stop the save.
 */
class ProfileManageActivity : BaseSupportActivity<ProfileManagePresenter>(), ProfileManageContract.View {
    // Filled from the "review" intent extra by the ARouter syringe
    @JvmField
    var needReview: Boolean = false

    /**
     * Choices for the years-of-practice picker run from 0 through 50 inclusive, 51 entries. A
     * picker position therefore equals the number of years: position 7 gives 7.
     */
    val oldItems = IntRange(0, 50).toList()

    /**
     * Three-level area data from AreaUtils, indexed by province, then by province and city, then
     * by province, city and county. initArea sets it before any picker can open.
     */
    lateinit var proviceItems: List<AreaBean>

    lateinit var cityItems: List<List<AreaBean>>

    lateinit var countryItems: List<List<List<AreaBean>>>

    /**
     * Ids chosen in the area picker. A value of -1 means nothing was picked on this screen, so the
     * getters fall back to the loaded profile.
     */
    var proviceId: Int = -1

    var cityId: Int = -1

    var countryId: Int = -1

    /**
     * Years chosen in the years picker, or -1 while unpicked.
     */
    var lawyerOld: Int = -1
    
    /**
     * Set only by DomainEvent and ServeEvent. While null, the ids sent and saved come from the
     * profile's id strings instead of these lists.
     */
    var domainResult: List<CategoryBean>? = null

    var serveResult: List<LawyerServiceBean>? = null

    // Null until the profile has loaded; the getters then ask for each value.
    var mProfileBean: LawyerProfileBean? = null

    lateinit var areaUtils: AreaUtils
    /**
     * Image picked on this screen for the license. It takes priority in getLicense and is the only
     * thing isLicenseUpdate checks.
     */
    var licenseResult: ImageBean? = null
    /**
     * Builds the Dagger component with ProfileManageModule bound to this view and injects this
     * activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProfileManageComponent
            .builder()
            .appComponent(appComponent)
            .profileManageModule(ProfileManageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_profile_manage

    /**
     * Order matters here. ARouter injection sets needReview from the intent, and registering lets
     * the event handlers receive results. The rows are bound before loadProfile fills them. The
     * area lists must be loaded before showAreaOption indexes them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        EventBusManager.getInstance().register(this)
        initToolbar()
        initItem()
        initArea()
        mPresenter?.loadProfile()
    }

    private fun initToolbar() {
        setTitle("资料管理")
        val view = findViewById<AppCompatTextView>(R.id.public_toolbar_sub)
        view.text = "保存"
        view.setTextColor(ContextCompat.getColor(view.context, R.color.app_font_black))
        view.visible()
        // Saving goes through the presenter, which collects values back through this activity's
        // getters.
        view.click {
            mPresenter?.saveProfile()
        }
    }

    /**
     * Binds each row's title and hint, then wires taps. License opens the photo selector, and area
     * and years open option pickers. Office and introduction open the edit screen with a request
     * code that onActivityResult handles. Domain and service open selection screens whose result
     * comes back by event.
     */
    fun initItem() {
        findViewById<ProfileItemView>(R.id.piv_lisence)
            .bind("律师资格证", "请上传您的律师资格证")
        findViewById<ProfileItemView>(R.id.piv_area)
            .bind("地区设置", "请选择您所在地区")
        findViewById<ProfileItemView>(R.id.piv_old)
            .bind("执业年限", "请选择您的执业年限")
        findViewById<ProfileItemView>(R.id.piv_office)
            .bind("所属律师事务所", "请选择所属律师事务所")
        findViewById<ProfileItemView>(R.id.piv_domain)
            .bind("擅长领域", "请输入擅长领域")
        findViewById<ProfileItemView>(R.id.piv_introduce)
            .bind("律师简介", "请输入律师简介")
        findViewById<ProfileItemView>(R.id.piv_service)
            .bind("服务项目", "请输入服务项目")
        findViewById<ProfileItemView>(R.id.piv_lisence).click {
            PhotoActivity.start(mContext as IActivityForResult, object: PhotoActivity.OnPhotoSelectListener {
                override fun onSelect(data: MutableList<ImageBean>?) {
                    // Only the first selected image is used; it is stored for getLicense and shown
                    // in the row.
                    data?.get(0)?.also {
                        licenseResult = it
                        findViewById<ProfileItemView>(R.id.piv_lisence).updateImage(it)
                        mlog("选择图片 $it")
                    }
                }

                override fun onCancel() {
                    mlog("取消选择图片")
                }
            })
        }
        findViewById<ProfileItemView>(R.id.piv_area).click {
            showAreaOption()
        }
        findViewById<ProfileItemView>(R.id.piv_old).click {
            showOldOption()
        }
        // The row's current text is passed as the default so the edit screen starts from it.
        findViewById<ProfileItemView>(R.id.piv_office).click {
            ARouter
                .getInstance()
                .build("/home/edit")
                .withString("profile_edit_type", "office")
                .withString("profile_default_value", findViewById<ProfileItemView>(R.id.piv_office).getSub())
                .navigation(mContext as Activity, AppConstant.REQUEST_CODE_OFFICE)
        }
        findViewById<ProfileItemView>(R.id.piv_introduce).click {
            ARouter
                .getInstance()
                .build("/home/edit")
                .withString("profile_edit_type", "introduce")
                .withString("profile_default_value", findViewById<ProfileItemView>(R.id.piv_introduce).getSub())
                .navigation(mContext as Activity, AppConstant.REQUEST_CODE_INTRODUCE)
        }
        findViewById<ProfileItemView>(R.id.piv_service).click {
            // Joins the chosen ids, each followed by a comma, so ids 3 and 5 give "3,5,". If no
            // ServeEvent has arrived yet, the profile's serviceIds string is sent instead.
            val buffer = StringBuffer()
            (serveResult)?.forEach {
                buffer.append(it.id)
                buffer.append(",")
            }
            ARouter
                .getInstance()
                .build("/home/serve_project")
                .withString("serve_item", serveResult?.let {
                    buffer.toString()
                } ?: mProfileBean?.serviceIds)
                .navigation()
        }
        // Same as the service row: ids from the last DomainEvent, or the profile's categoryIds
        // when none has arrived.
        findViewById<ProfileItemView>(R.id.piv_domain).click {
            val buffer = StringBuffer()
            domainResult?.forEach {
                buffer.append(it.id)
                buffer.append(",")
            }
            ARouter
                .getInstance()
                .build("/home/domain")
                .withString("domain_item", domainResult?.let {
                    buffer.toString()
                } ?: mProfileBean?.categoryIds)
                .navigation()
        }
    }

    /**
     * Loads the area JSON through AreaUtils and keeps the three option lists the area picker
     * indexes.
     */
    fun initArea() {
        areaUtils = AreaUtils(mContext).apply {
            loadLocalJson()
            proviceItems = option1Items
            cityItems = option2Items
            countryItems = option3Items
        }
    }

    /**
     * The picker positions index the nested lists: option1 picks the province, option2 a city
     * within it, and option3 a county within that city. The row shows the three names joined with
     * no separator.
     */
    fun showAreaOption() {
        OptionsPickerBuilder(mContext, OnOptionsSelectListener { option1, option2, option3, v ->
            proviceId = proviceItems[option1].id
            cityId = cityItems[option1][option2].id
            countryId = countryItems[option1][option2][option3].id
            val text = "${proviceItems[option1].pickerViewText}${cityItems[option1][option2].pickerViewText}${countryItems[option1][option2][option3].pickerViewText}"
            findViewById<ProfileItemView>(R.id.piv_area).updateData(text)
        })
            .defaultConfig()
            .setTitleText("选择地区")
            .build<AreaBean>()
            .apply {
                setPicker(proviceItems, cityItems, countryItems)
            }.show()
    }

    /**
     * Only the first column is used; the chosen number is stored in lawyerOld and shown with a
     * year suffix.
     */
    fun showOldOption() {
        OptionsPickerBuilder(mContext, OnOptionsSelectListener { option1, _, _, _ ->
            lawyerOld = oldItems[option1]
            findViewById<ProfileItemView>(R.id.piv_old).updateData("${oldItems[option1]}年")
        })
            .defaultConfig()
            .setTitleText("选择执业年限")
            .build<Number>()
            .apply {
                setPicker(oldItems)
            }.show()
    }

    /**
     * Runs on the main thread when the service screen posts its choice. The list is stored for the
     * ids, and the names are shown comma-joined with the last character dropped, so "A,B," becomes
     * "A,B". A null or empty list shows an empty row.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private fun onServeChange(event: ServeEvent) {
        serveResult = event.data
        val buffer = StringBuffer()
        serveResult?.forEach {
            mlog(it.name)
            buffer.append(it.name)
            buffer.append(",")
        }
        findViewById<ProfileItemView>(R.id.piv_service).updateData(
            if (buffer.isEmpty()) "" else buffer.substring(0, buffer.length-1)
        )
    }

    /**
     * Same handling as onServeChange, for the domain list from DomainEvent.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private fun onDomainChange(event: DomainEvent) {
        domainResult = event.data
        val buffer = StringBuffer()
        domainResult?.forEach {
            mlog(it.name)
            buffer.append(it.name)
            buffer.append(",")
        }
        findViewById<ProfileItemView>(R.id.piv_domain).updateData(
            if (buffer.isEmpty()) "" else buffer.substring(0, buffer.length-1)
        )
    }

    /**
     * A null profile changes nothing. Otherwise the profile becomes the getters' fallback and
     * every row is filled. The license row gets an image address only when license is non-blank.
     * Category and service names are joined by commas without a trailing one.
     */
    override fun loadProfileSuccess(profileBean: LawyerProfileBean?) {
        profileBean?.let {
            mProfileBean = it
            findViewById<ProfileItemView>(R.id.piv_lisence).updateData("", if (it.license.isNullOrBlank()) "" else "http://files.example/${it.license}")
            findViewById<ProfileItemView>(R.id.piv_area).updateData("${it.provinceText}${it.cityText}${it.countryText}")
            findViewById<ProfileItemView>(R.id.piv_old).updateData("${it.lawyerOld}年")
            findViewById<ProfileItemView>(R.id.piv_office).updateData(it.office)
            findViewById<ProfileItemView>(R.id.piv_introduce).updateData(it.introduce)
            val buffer = StringBuffer()
            it.categoryList.forEach {domain->
                buffer.append(domain.name)
                buffer.append(',')
            }
            findViewById<ProfileItemView>(R.id.piv_domain).updateData(
                if (buffer.isEmpty()) "" else buffer.substring(0, buffer.length-1)
            )
            val serviceBuffer = StringBuffer()
            it.serviceList.forEach { service->
                serviceBuffer.append(service.name)
                serviceBuffer.append(",")
            }
            findViewById<ProfileItemView>(R.id.piv_service).updateData(
                if (serviceBuffer.isEmpty()) "" else serviceBuffer.substring(0, serviceBuffer.length - 1)
            )
        }
    }

    /**
     * The area, domain and service list callbacks do nothing here; area data comes from AreaUtils
     * instead.
     */
    override fun loadAreaSuccess(areaList: List<AreaBean>) {
    }

    override fun loadDomainSuccess(domainList: List<CategoryBean>?) {
    }

    override fun loadServiceSuccess(serviceList: List<LawyerServiceBean>?) {
    }

    /**
     * A newly picked image wins, then the profile's license if it is non-empty. Otherwise the save
     * stops with a prompt.
     */
    override fun getLicense(): String {
        return licenseResult?.uriStr
            ?: mProfileBean?.license?.takeIf { it.isNotEmpty() } ?: throw ParamNullException("请选择律师资格证")
    }

    /**
     * The picked id wins, then the profile's id if it is non-negative. A null or negative id
     * throws: proviceId -1 with profile provinceId 12 returns "12", while provinceId -1 throws.
     */
    override fun getProvinceId(): String {
        return if (proviceId >= 0) proviceId.toString() else {
            mProfileBean?.provinceId?.let {
                if (it >= 0) it.toString() else throw ParamNullException("请选择地区")
            } ?: throw ParamNullException("请选择地区")
        }
    }

    /**
     * Same fallback as getProvinceId, for the city id.
     */
    override fun getCityId(): String {
        return if (cityId >= 0) cityId.toString() else {
            mProfileBean?.cityId?.let {
                if (it >= 0) it.toString() else throw ParamNullException("请选择地区")
            } ?: throw ParamNullException("请选择地区")
        }
    }

    /**
     * Same fallback as getProvinceId, for the county id.
     */
    override fun getCountryId(): String {
        return if (countryId >= 0) countryId.toString() else {
            mProfileBean?.countryId?.let {
                if (it >= 0) it.toString() else throw ParamNullException("请选择地区")
            } ?: throw ParamNullException("请选择地区")
        }
    }

    /**
     * Same rule for years. Zero counts as a value, so only negatives fall through, and a profile
     * value of 0 returns "0".
     */
    override fun getOld(): String {
        return if (lawyerOld >= 0) lawyerOld.toString() else {
            mProfileBean?.lawyerOld?.takeIf { it >= 0 }?.toString() ?: throw ParamNullException("请选择执业年限")
        }
    }

    /**
     * Read from the row text, which loadProfileSuccess or onActivityResult sets. An empty row
     * stops the save.
     */
    override fun getOffice(): String {
        return findViewById<ProfileItemView>(R.id.piv_office).getSub().apply {
            if (isEmpty()) throw ParamNullException("请输入律师事务所")
        }
    }

    /**
     * The row text only checks that something is chosen. The ids come from domainResult joined
     * with commas by combineWith, or, if no event arrived, from the profile's categoryIds, or an
     * empty string.
     */
    override fun getDomainIds(): String {
        return if (findViewById<ProfileItemView>(R.id.piv_domain).getSub().isEmpty()) throw ParamNullException("请选择擅长领域") else {
            domainResult?.combineWith(",") {
                it.id.toString()
            } ?: mProfileBean?.categoryIds.orEmpty()
        }
    }

    override fun getIntroduce(): String {
        return findViewById<ProfileItemView>(R.id.piv_introduce).getSub().apply {
            if (isEmpty()) throw ParamNullException("请输入律师简介")
        }
    }

    /**
     * Same rule as getDomainIds, applied to services and serviceIds.
     */
    override fun getServeIds(): String {
        return if (findViewById<ProfileItemView>(R.id.piv_service).getSub().isEmpty()) throw ParamNullException("请选择服务项目") else {
            serveResult?.combineWith(",") {
                it.id.toString()
            } ?: mProfileBean?.serviceIds.orEmpty()
        }
    }

    /**
     * True only when an image was picked on this screen.
     */
    override fun isLicenseUpdate(): Boolean {
        return licenseResult != null
    }

    /**
     * needReview chooses between the reviewing screen and a success message plus a home refresh
     * event. Both paths close this screen.
     */
    override fun saveProfileSuccess(result: LawyerProfileBean?) {
        if (needReview) {
            ARouter
                .getInstance()
                .build("/home/reviewing")
                .navigation()
        } else {
            showMessage("更新成功")
            EventBusManager.getInstance().post(UpdateHomeEvent())
        }
        finish()
    }

    /**
     * Only OK results for the office and introduction request codes update a row, using the
     * edit_value extra. A missing extra or any other code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mlog("requestCode $requestCode, resultCode $resultCode")
        val newValue = data?.getStringExtra("edit_value")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AppConstant.REQUEST_CODE_OFFICE -> {
                    newValue?.apply {
                        findViewById<ProfileItemView>(R.id.piv_office).updateData(this)
                    }
                }
                AppConstant.REQUEST_CODE_INTRODUCE -> {
                    newValue?.apply {
                        findViewById<ProfileItemView>(R.id.piv_introduce).updateData(this)
                    }
                }
            }
        }
    }

    /**
     * Removes the event-bus registration made in initData so events stop reaching this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }
}
