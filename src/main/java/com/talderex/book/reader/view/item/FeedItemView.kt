package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.entity.Feed
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.util.Utils

/**
 * A row of the chapter updates of the columns the user follows: the update's title and, below,
 * its subtitle; an update not read yet is in the strong text colour, a read one greyed.
 */
open class FeedItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), ViewBinder<Feed> {

    protected val titleView = TextView(context).apply { textSize = 16f }
    protected val subtitleView = TextView(context).apply { textSize = 13f }

    /** Lays the row's views out; the generated subclass calls it once. */
    protected fun inflateViews() {
        orientation = VERTICAL
        val padding = Utils.dp2pixel(16f)
        setPadding(padding, Utils.dp2pixel(12f), padding, Utils.dp2pixel(12f))
        addView(titleView)
        addView(subtitleView)
        subtitleView.setTextColorArray(R.array.gray)
    }

    override fun bindData(data: Feed) {
        titleView.text = data.title
        subtitleView.text = data.subtitle
        updateReadStatus(data)
    }

    fun updateReadStatus(feed: Feed) {
        titleView.setTextColorArray(if (feed.hasRead) R.array.gray else R.array.gray_black)
    }
}
