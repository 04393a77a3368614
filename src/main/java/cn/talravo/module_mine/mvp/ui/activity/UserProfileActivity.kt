/*
 * Edits live in avatarResult, nickname, bio and gender, are shown through a SettingAdapter over
 * four rows, and reach UserProfilePresenter only when 保存 is tapped. Nickname and introduction
 * return through onActivityResult from the edit page, the avatar through PhotoActivity's callback
 * and gender from a dialog; each path updates its field, then the row's subtext. The presenter
 * then calls back into isChangeAvatar and getProfileUserBean to collect the values.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talravo.albumselector.activity.PhotoActivity
import cn.talravo.albumselector.entry.ImageBean
import cn.talravo.base.IActivityForResult
import cn.talravo.common.adapter.SettingAdapter
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.mlog
import cn.talravo.common.bean.SettingDataBean
import cn.talravo.common.constant.AppConstant
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.Api
import cn.talravo.common.net.bean.UserinfoBean
import cn.talravo.common.user.UserManager
import cn.talravo.common.widget.LawyerCheckView
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerUserProfileComponent
import cn.talravo.module_mine.di.module.UserProfileModule
import cn.talravo.module_mine.mvp.contract.UserProfileContract
import cn.talravo.module_mine.mvp.presenter.UserProfilePresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.lxj.androidktx.core.click

/**
 * 个人信息: avatar (picked from the album), nickname and introduction (edited on /my/profile_edit
 * for a result) and gender; nothing is sent until 保存.
 */
class UserProfileActivity : BaseSupportActivity<UserProfilePresenter>(), UserProfileContract.View {

    /**
     * Set only when a new picture was picked; its uri is uploaded on save.
     */
    private var avatarResult: ImageBean? = null

    /**
     * Working copies filled from the stored user in initData; dataList reads them once, when it is
     * first built.
     */
    private var nickname: String? = null
    private var bio: String? = null
    /**
     * Always 0 or 1, used directly as an index into genderItems.
     */
    private var gender: Int = 0

    private val genderItems = arrayOf("男", "女")

    // Positions of the rows below, used by the click and result handlers.
    private val POSITION_AVATAR = 0
    private val POSITION_NICKNAME = 1
    private val POSITION_GENDER = 2
    private val POSITION_BIO = 3

    /**
     * Built on first access, which happens when initData attaches settingAdapter after copying the
     * user's values, so the rows show the stored nickname, gender and bio; the entry order must
     * match the POSITION_ constants. The avatar is null when blank, kept when it starts with
     * "http", and otherwise prefixed with Api.APP_DOMAIN, so "/a.png" becomes the domain plus
     * "/a.png".
     */
    private val dataList: ArrayList<SettingDataBean> by lazy {
        val user = UserManager.user
        val avatar = user.avatar
        arrayListOf(
            SettingDataBean(
                null,
                if (avatar.isNullOrBlank()) null
                else if (avatar.startsWith("http")) avatar else "${Api.APP_DOMAIN}$avatar",
                "头像", 2, null
            ),
            SettingDataBean(null, null, "昵称", 1, nickname ?: ""),
            SettingDataBean(null, null, "性别", 1, genderItems[gender]),
            SettingDataBean(null, null, "个人简介", 1, bio ?: "")
        )
    }

    private val settingAdapter: SettingAdapter by lazy {
        SettingAdapter(dataList).apply {
            // Nickname and introduction open the edit page with the current value and a request
            // code that onActivityResult matches; gender changes in place without leaving the
            // screen.
            setOnItemClickListener { _, _, position ->
                when (position) {
                    POSITION_AVATAR -> pickAvatar()
                    POSITION_NICKNAME -> ARouter.getInstance().build("/my/profile_edit")
                        .withString("edit_type", AppConstant.EDIT_NAME)
                        .withString("default_value", nickname ?: "")
                        .navigation(this@UserProfileActivity, AppConstant.REQUEST_CODE_NICKNAME)
                    POSITION_GENDER -> AlertDialog.Builder(this@UserProfileActivity)
                        .setItems(genderItems) { _, which ->
                            gender = which
                            updateSubTextWithPosition(POSITION_GENDER, genderItems[which])
                        }
                        .show()
                    POSITION_BIO -> ARouter.getInstance().build("/my/profile_edit")
                        .withString("edit_type", AppConstant.EDIT_PERSONAL_PROFILE)
                        .withString("default_value", bio ?: "")
                        .navigation(this@UserProfileActivity, AppConstant.REQUEST_CODE_PERSONAL_PROFILE)
                }
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserProfileComponent
            .builder()
            .appComponent(appComponent)
            .userProfileModule(UserProfileModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_profile
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("个人信息")
        // The screen starts from the stored user; edits stay here until they are saved.
        UserManager.user.let {
            nickname = it.nickname
            bio = it.bio
            // Only a stored gender of exactly 1 selects 女; 0, 2 or any other value falls back to 男
            // at index 0.
            gender = if (it.gender == 1) 1 else 0
        }
        findViewById<RecyclerView>(R.id.rv_item).layoutManager = LinearLayoutManager(mContext)
        // First access to settingAdapter, and through it dataList, so it must stay after the
        // fields above are set.
        findViewById<RecyclerView>(R.id.rv_item).adapter = settingAdapter
        findViewById<LawyerCheckView>(R.id.btn_common).text = "保存"
        findViewById<LawyerCheckView>(R.id.btn_common).click {
            // Nothing is saved before this tap; the presenter validates and sends the edits.
            mPresenter?.updateProfile()
        }
    }

    private fun pickAvatar() {
        PhotoActivity.start(mContext as IActivityForResult, object : PhotoActivity.OnPhotoSelectListener {
            override fun onSelect(data: MutableList<ImageBean>?) {
                // Only the first picked image is used; a null or empty selection leaves the
                // current avatar untouched.
                data?.firstOrNull()?.let {
                    avatarResult = it
                    // The row previews the local uri; the upload waits for 保存.
                    settingAdapter.updateSubTextWithPosition(POSITION_AVATAR, it.uriStr)
                    mlog("选择头像 $it")
                }
            }

            override fun onCancel() {
                mlog("取消选择头像")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, missing intent or missing INTENT_EDIT_VALUE leaves the fields
        // unchanged; an empty string is accepted here and later rejected as a nickname by
        // getProfileUserBean.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val value = data.getStringExtra(AppConstant.INTENT_EDIT_VALUE) ?: return
        when (requestCode) {
            AppConstant.REQUEST_CODE_NICKNAME -> {
                nickname = value
                settingAdapter.updateSubTextWithPosition(POSITION_NICKNAME, value)
            }
            AppConstant.REQUEST_CODE_PERSONAL_PROFILE -> {
                bio = value
                settingAdapter.updateSubTextWithPosition(POSITION_BIO, value)
            }
        }
    }

    override fun isChangeAvatar(): Boolean {
        return avatarResult != null
    }

    /**
     * Writes the edited values into the given bean; a new avatar is its local uri until the
     * presenter has uploaded it.
     */
    override fun getProfileUserBean(userInfoBean: UserinfoBean): UserinfoBean {
        // A blank nickname aborts the save before any field is written, and the presenter shows
        // this message.
        if (nickname.isNullOrBlank()) {
            throw ParamNullException("请输入昵称")
        }
        userInfoBean.nickname = nickname
        userInfoBean.bio = bio ?: ""
        userInfoBean.gender = gender
        // The avatar is replaced only when a new picture was picked; otherwise the bean's own
        // avatar is sent unchanged.
        avatarResult?.let { userInfoBean.avatar = it.uriStr }
        return userInfoBean
    }
}
