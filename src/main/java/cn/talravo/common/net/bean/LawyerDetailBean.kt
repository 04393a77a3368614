package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 律师主页：头像、昵称、律师信息、最新文章
 */
data class LawyerDetailBean(
    val avatar: String = "",
    val nickname: String = "",
    val lawyer: LawyerBean = LawyerBean(),
    @SerializedName(value = "article_list", alternate = ["articleList"])
    val articleList: List<LawyerArticleBean> = emptyList()
) : Serializable {

    /**
     * 律师信息
     */
    data class LawyerBean(
        /** 执业年限 */
        @SerializedName(value = "lawyer_old", alternate = ["lawyerOld"])
        val lawyerOld: Int = 0,
        @SerializedName(value = "city_text", alternate = ["cityText"])
        val cityText: String = "",
        @SerializedName(value = "country_text", alternate = ["countryText"])
        val countryText: String = "",
        @SerializedName(value = "lawyer_office", alternate = ["lawyerOffice"])
        val lawyerOffice: String = "",
        /** 1 推荐（在线） */
        @SerializedName(value = "is_recommend", alternate = ["isRecommend"])
        val isRecommend: Int = 0,
        @SerializedName(value = "category_list", alternate = ["categoryList"])
        val categoryList: List<CategoryBean>? = null,
        val introduce: String = "",
        val score: String = "",
        @SerializedName(value = "legal_service_num", alternate = ["legalServiceNum"])
        val legalServiceNum: Int = 0,
        @SerializedName(value = "service_list", alternate = ["serviceList"])
        val serviceList: List<LawyerServiceBean> = emptyList()
    ) : Serializable
}
