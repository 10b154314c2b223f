/*
 * Describes one bonus row: a ticket count, its description, and a type that groups the rows.
 * ReadingTimeBonusViewBinder inserts a separator wherever consecutive rows change type.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import androidx.annotation.ColorInt

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.getColor

/**
 *
 * eg.
 *      有效阅读最多的4天   1
 *      连续阅读4天        1
 */
data class ReadingTimeBonusListItemEntity(
    // 数量
    val ticketNum: Int,
    // 描述
    val desc: CharSequence,
    // 类型：TYPE_RECENT 或 TYPE_TOTAL
    val type: Int,
) {
    // 背景颜色
    @ColorInt
    var bgColor: Int = R.color.white.getColor()

    /**
     * These are the only two type values the code defines.
     */
    companion object {
        const val TYPE_RECENT = 0
        const val TYPE_TOTAL = 1
    }
}
