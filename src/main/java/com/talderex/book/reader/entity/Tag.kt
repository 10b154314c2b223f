/*
 * Holds a mutable, Identifiable tag whose string type groups it, with optional colours for its
 * selected and unselected states, a text size, a title, a uri and light and dark icons. The values
 * for type are gathered as constants in TagType, and toString reports the type, id and name.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

class Tag : Identifiable{
    /**
     * Defaults to 0, so tags whose id is never set all share the same id.
     */
    override var id: Int = 0

    @JvmField
    var name: String? = null

    // type为了区分标签类型
    var type: String = "default"


    var data: Any? = null

    var selectedBgColor: String? = null
    var selectedTextColor: String? = null
    var unselectedBgColor: String? = null
    var unselectedTextColor: String? = null
    var extra: Any? = null
    var textSize: Int? = null
    var title: CharSequence? = null
    var uri: String? = null
    /** The tag's icon, and its variant for dark mode. */
    var icon: String? = null
    var icon_dark: String? = null

    override fun toString() = "type: " + type + " id: " + id + " name " + name

    /**
     * SOURCE retention means this annotation is dropped from compiled classes, leaving only its
     * constants usable at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TagType {
        companion object {
            const val VIP = "vip" // vip大类
            const val KIND = "kind"
            const val DEFAULT = "default" // 没设置类型时的默认tag
            const val PAY = "payment" // 支付
            const val CUSTOM_COLOR = "custom_color"
            const val STAR_AUTHOR = "star_author"
            const val PRICE = "price"
            const val TAG = "tag"
            const val SORT = "sort"
            const val SUB_KIND = "sub_kind"
            const val PROFILE = "profile"
            const val ORIGINAL_PUBLICATION = "original_publication" //原创发表sort
            const val ORIGINAL_WIDGET = "original_widget" //原创发表
            const val WORK_NUMBER = "works_nunber" //作品数
            const val RALLY_CAHRT = "rally_cahrt" //征文
            const val GOLD_CHART = "gold_chart" // 金榜
        }
    }
}
