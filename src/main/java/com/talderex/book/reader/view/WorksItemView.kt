package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet

/**
 * A works in a user's own list: the row of [CoverLeftWorksView]; in brief mode only the cover,
 * title and author, otherwise also the abstract and the rating.
 */
open class WorksItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CoverLeftWorksView(context, attrs, defStyle) {

    fun setBriefMode(brief: Boolean) {
        showAbstract(!brief)
        showRatingInfo(!brief)
    }
}
