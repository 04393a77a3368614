/*
 * Shows a form for publishing a new article or editing an existing one, and the mode depends on
 * whether `article` was filled from the launching intent. `initData` runs the steps in order: it
 * injects the route extras, fills the form, asks the presenter for article types and then wires
 * the click handlers. On submit, the presenter reads each field back through the getter overrides,
 * which throw `ParamNullException` when input is missing. The success callbacks post refresh
 * events and close the screen. `coverResult`, `selectedType` and `articleTypeData` hold the user's
 * choices between these calls.
 */
package cn.talravo.module_mine.mvp.ui.activity

import android.os.Bundle
import cn.talravo.albumselector.activity.PhotoActivity
import cn.talravo.albumselector.entry.ImageBean
import cn.talravo.base.IActivityForResult
import cn.talravo.common.app.base.BaseSupportActivity
import cn.talravo.common.app.defaultConfig
import cn.talravo.common.app.image
import cn.talravo.common.app.mlog
import cn.talravo.common.event.UpdateArticleEvent
import cn.talravo.common.event.UpdateHomeEvent
import cn.talravo.common.exception.ParamNullException
import cn.talravo.common.net.api.Api
import cn.talravo.common.net.bean.ArticleBean
import cn.talravo.common.net.bean.ArticleTypeBean
import cn.talravo.module_mine.R
import cn.talravo.module_mine.di.component.DaggerPublishArticleComponent
import cn.talravo.module_mine.di.module.PublishArticleModule
import cn.talravo.module_mine.mvp.contract.PublishArticleContract
import cn.talravo.module_mine.mvp.presenter.PublishArticlePresenter
import cn.talravo.common.app.showSuccessDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.androidktx.core.click
import kotlinx.android.synthetic.main.activity_publish_article.*

class PublishArticleActivity : BaseSupportActivity<PublishArticlePresenter>(), PublishArticleContract.View {

    // A plain field with no accessors, set by the ARouter injector. A null value means publish
    // mode and a non-null value means edit mode, and every mode check in this class reads it.
    @JvmField
    var article: ArticleBean? = null

    // Holds only a cover picked on this screen. When non-null it takes priority in `getCover`, and
    // `isCoverUpdate` reports true.
    private var coverResult: ImageBean? = null

    // The chosen type's id as a string. It comes from the edited article or from the picker, and
    // `getArticleType` throws while it is null.
    var selectedType: String? = null

    // Filled by `loadTypeSuccess`. The picker's first-level index points into this list, so it
    // must match the data given to `setPicker`.
    var articleTypeData: MutableList<ArticleTypeBean> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPublishArticleComponent
            .builder()
            .appComponent(appComponent)
            .publishArticleModule(PublishArticleModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_publish_article
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before `initArticle`, because it fills `article` from the intent extras.
        // Without it the screen would always open in publish mode.
        ARouter.getInstance().inject(this)
        initArticle()
        // The types arrive later through `loadTypeSuccess`, and only then does the type row get a
        // click handler.
        mPresenter?.loadType()
        initListener()
    }

    /**
     * 初始化文章内容
     */
    fun initArticle() {

        if (article == null) {
            setTitle("发布文章")
            btn_common.setText("发布")
        } else {
            setTitle("编辑文章")
            btn_common.setText("保存")
           article?.run {
               et_article_title.setText(title)
               et_content.setText(desc)
               tv_type.setText(typeText)
               selectedType = type
               // The stored image path is joined to `Api.APP_DOMAIN` for display, but `getCover`
               // returns the path without it.
               iv_cover.image(Api.APP_DOMAIN+image)
           }
        }
    }

    fun initListener() {
        iv_cover.click {
            // `mContext` is cast to `IActivityForResult` so the picker can deliver its result to
            // this activity.
            PhotoActivity.start(mContext as IActivityForResult, object : PhotoActivity.OnPhotoSelectListener {
                override fun onSelect(data: MutableList<ImageBean>?) {
                    data?.let {
                        // Only the first selected image is used as the cover.
                        it[0]?.let {
                            coverResult = it
                            iv_cover.image(it.uriStr)
                            mlog("选择图片 $it")

                        }
                    }
                }

                override fun onCancel() {
                    mlog("取消选择图片")
                }
            })
        }
        // One button serves both modes, and the presenter then pulls the input through the getters
        // below.
        btn_common.click {
            if (article == null) {
                mPresenter?.publishArticle()
            } else
                mPresenter?.updateArticle()
        }
    }

    /**
     * 初始化tag配置
     */
     val pvOptions: OptionsPickerView<ArticleTypeBean> by lazy {
         // Built lazily on the first `showTypeSelector` call, and only the first-level index is
         // read. For example, options1 = 2 takes `articleTypeData[2]`, stores its id as a string
         // and shows its name.
         OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, option2, options3, v ->
        //返回的分别是三个级别的选中位置
        val bean = articleTypeData[options1]
        selectedType = bean.id.toString()
        tv_type.setText(bean.name)
    }).defaultConfig().build<ArticleTypeBean>()
}

    private fun showTypeSelector() {
        // The data is set again on every show, so types added after the picker was built still
        // appear.
        pvOptions.setPicker(articleTypeData)
        //弹出选择器
        pvOptions.show()
    }

    override fun loadTypeSuccess(data: List<ArticleTypeBean>?) {
        // This appends rather than replaces, so each call adds its items to the list.
        data?.let { articleTypeData.addAll(it) }
        // The handler is registered only here, so the type row ignores taps until the types have
        // loaded.
        cl_type.click {
            showTypeSelector()
        }
    }

    override fun publishArticleSuccess() {
        showSuccessDialog(this,"发布成功"){
            EventBusManager.getInstance().post(UpdateArticleEvent())
            finish()
        }
    }

    // `UpdateHomeEvent` is posted at once, while `UpdateArticleEvent` is posted only when the
    // dialog callback runs, just before finishing.
    override fun updateArticleSuccess() {
        EventBusManager.getInstance().post(UpdateHomeEvent())
        showSuccessDialog(this,"修改成功"){
            EventBusManager.getInstance().post(UpdateArticleEvent())
            finish()
        }
    }

    override fun getArticleTitle(): String {
        // Trimming means whitespace-only input counts as empty and throws, with a message asking
        // for a title.
        val result = et_article_title.text.toString().trim()
        if (result.isNullOrEmpty()) {
            throw ParamNullException("请输入文章标题")
        }
        return result
    }

    override fun getContent(): String {
        val result = et_content.text.toString().trim()
        if (result.isNullOrEmpty()) {
            throw ParamNullException("请输入文章内容")
        }
        return result
    }

    override fun getArticleType(): String {
        return selectedType ?: throw ParamNullException("请选择文章类型")
    }

    // The order is a newly picked image URI, then the edited article's stored path, and otherwise
    // an exception. For example, editing without picking returns `article.image` while
    // `isCoverUpdate` stays false.
    override fun getCover(): String {
        coverResult?.let { return it.uriStr }
        article?.let { return it.image }
        throw ParamNullException("请选择封面")
    }

    override fun isCoverUpdate(): Boolean {
        return coverResult != null
    }

    // This works only in edit mode; in publish mode `article` is null and the call throws.
    override fun getId(): String {
        article?.apply { return  id.toString( )}
        throw ParamNullException("缺少ID")
    }
}
