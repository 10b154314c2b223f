package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.talderex.book.reader.R

/**
 * The edge of a cover standing behind another: a strip that fills out a bundle's stack of covers
 * so the covers line up.
 */
class DummyCoverEdgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {
    init {
        scaleType = ScaleType.FIT_XY
        setImageResource(R.drawable.works_cover_placeholder)
    }
}
