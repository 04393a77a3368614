/*
 * Fills `PublishArticleActivity.article` from the launching intent's "article" serializable extra.
 * The cast is nullable, so a missing extra leaves the activity in publish mode.
 */
package cn.talravo.module_mine.mvp.ui.activity

import cn.talravo.common.net.bean.ArticleBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by name through ARouter.getInstance().inject(...)
class `PublishArticleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PublishArticleActivity
        substitute.article = substitute.getIntent().getSerializableExtra("article") as ArticleBean?
    }
}
