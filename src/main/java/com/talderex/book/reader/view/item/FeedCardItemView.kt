package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet

/**
 * A chapter update in the feed card of the user's page: the same row as in the feed list, built
 * at once since it is made in code.
 */
class FeedCardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FeedItemView(context, attrs, defStyle) {

    init {
        inflateViews()
    }
}
