/*
 * Describes an icon item on the mine screen for three keys: judge, annual and rally. The title
 * icon, title text, image, description and link are all derived from widgetType on each read, and
 * every setter throws. titleImg and descStr give 0 and null for each known key. Unknown keys throw
 * from every getter except uriStr, which returns an empty string.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

data class MineWidgetIconItemDataEntity(
    val widgetType: String,
    val desc: String?
) {
    /**
     * Plain mutable field that starts empty; because it sits outside the constructor, equals,
     * hashCode and copy ignore it.
     */
    var icon_url = ""
    object Type {
        // 评委
        val COMPETITION_JUDGE = "competition_judge"
        // 年度
        val ANNUAL = "annual"
        // 拉力赛
        val RALLY = "rally"
    }

    var titleIcon: Int
        get() = when (widgetType) {
            Type.COMPETITION_JUDGE -> R.drawable.ic_a_judge
            Type.ANNUAL -> R.drawable.ic_a_annual
            // RALLY returns 0 instead of a resource id, so it has no local icon here.
            Type.RALLY -> 0
            else -> throw UnsupportedOperationException("unknown widgetType")
        }
        set(value) {
            throw UnsupportedOperationException("set method for titleIcon is not supported")
        }

    var titleStr: CharSequence get() =  when (widgetType) {
        Type.COMPETITION_JUDGE -> Res.getString(R.string.title_widget_competition_judge)
        Type.ANNUAL -> Res.getString(R.string.text_annual)
        Type.RALLY -> Res.getString(R.string.text_rally)
        else -> throw UnsupportedOperationException("unknown widgetType")
    }
        set(value) {
            throw UnsupportedOperationException("set method for titleStr is not supported")
        }

    var titleImg: Int get() =  when (widgetType) {
        Type.COMPETITION_JUDGE,
        Type.ANNUAL -> 0
        Type.RALLY -> 0
        else -> throw UnsupportedOperationException("unknown widgetType")
    }
        set(value) {
            throw UnsupportedOperationException("set method for titleStr is not supported")
        }

    var descStr: CharSequence? get() =  when (widgetType) {
        Type.COMPETITION_JUDGE,
        Type.ANNUAL -> null
        Type.RALLY -> null
        else -> throw UnsupportedOperationException("unknown widgetType")
    }
        set(value) {
            throw UnsupportedOperationException("set method for titleStr is not supported")
        }

    /**
     * Declared val, so it has no setter; an unknown key yields an empty string instead of an
     * exception.
     */
    val uriStr: String get() =  when (widgetType) {
        Type.COMPETITION_JUDGE -> "https://reader.example/mine/judger"
        Type.ANNUAL -> "https://reader.example/standbyme/all"
        Type.RALLY -> "https://reader.example/rally"
        else -> ""
    }
}
