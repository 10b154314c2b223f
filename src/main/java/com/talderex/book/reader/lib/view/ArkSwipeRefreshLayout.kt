package com.talderex.book.reader.lib.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talderex.book.reader.R

/**
 * The app's pull-to-refresh layout, its spinner in the app's blue.
 */
class ArkSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeResources(R.color.blue_n)
    }
}
