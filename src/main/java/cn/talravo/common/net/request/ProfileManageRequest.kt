/*
 * Mutable request holding profile-management fields, each of which defaults to an empty string.
 */
package cn.talravo.common.net.request

class ProfileManageRequest(
    var license: String = "",
    var provinceId: String = "",
    var cityId: String = "",
    var countryId: String = "",
    var old: String = "",
    var introduce: String = "",
    var domainIds: String = "",
    var serveIds: String = "",
    var office: String = ""
)
