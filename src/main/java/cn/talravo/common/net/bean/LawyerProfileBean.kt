/*
 * Holds one lawyer's profile as decoded by Gson. It pairs each region id with its display text and
 * keeps the category and service id strings next to the decoded CategoryBean and LawyerServiceBean
 * lists.
 */
package cn.talravo.common.net.bean

import com.google.gson.annotations.SerializedName

/**
 * Only id has no SerializedName, so its JSON key is the property name. The other fields keep their
 * JSON keys even if the Kotlin property is renamed. Only the three region ids are nullable.
 */
data class LawyerProfileBean(
    val id: Int,
    @SerializedName("lawyer_id")
    val lawyerId: Int,
    @SerializedName("lawyer_old")
    val lawyerOld: Int,
    @SerializedName("province_id")
    var provinceId: Int?,
    @SerializedName("city_id")
    var cityId: Int?,
    @SerializedName("country_id")
    var countryId: Int?,
    @SerializedName("introduce")
    var introduce: String,
    @SerializedName("score")
    var score: String,
    @SerializedName("legal_category_ids")
    var categoryIds: String,
    @SerializedName("legal_service_ids")
    var serviceIds: String,
    @SerializedName("business_license")
    var license: String,
    @SerializedName("lawyer_office")
    var office: String,
    @SerializedName("province_text")
    var provinceText: String,
    @SerializedName("city_text")
    var cityText: String,
    @SerializedName("country_text")
    var countryText: String,
    @SerializedName("category_list")
    var categoryList: List<CategoryBean>,
    @SerializedName("service_list")
    var serviceList: List<LawyerServiceBean>
)
