package cn.talravo.common.bean

/**
 * SettingAdapter 的一行。type 选择布局：0 图标+文字，1 文字+副文字，2 文字+圆形头像，3 标题+输入框，4 按钮。
 */
data class SettingDataBean(
    val drawableRes: Int? = null,
    var path: String? = null,
    val text: String? = null,
    val type: Int? = null,
    var subText: String? = null,
    val hintText: String? = null,
    /** 输入框高度（px），hintText 不为空时必填 */
    val inputHeight: Int? = null
) {
    /**
     * 只有文字的一行，例如 SettingDataBean("退出登录", 4)
     */
    constructor(title: String, itemType: Int) : this(text = title, type = itemType)
}
