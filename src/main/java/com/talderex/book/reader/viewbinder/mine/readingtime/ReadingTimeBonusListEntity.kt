/*
 * Data for one bonus module: an icon resource, a title, and optional rows and links. The binders
 * accept null for either list.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import androidx.annotation.DrawableRes

data class ReadingTimeBonusListEntity(
    @DrawableRes var img: Int,
    var title: String,
    val listData: List<ReadingTimeBonusListItemEntity>?,
    val links: List<ReadingTimeBonusLinkPair>?,

    // -1 means progress is not available.
    val currentReadingProgress: Int = -1
)
