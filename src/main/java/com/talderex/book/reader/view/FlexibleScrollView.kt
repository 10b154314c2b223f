package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view as tall as its content up to [maxHeight] pixels, scrolling beyond it; a
 * [maxHeight] of 0 or less sets no limit.
 */
class FlexibleScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    var maxHeight: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight.toInt()
            else minOf(size, maxHeight.toInt())
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
