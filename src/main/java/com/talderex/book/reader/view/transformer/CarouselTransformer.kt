package com.talderex.book.reader.view.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Lays the pages of a carousel over each other: the current page at full size, each page beside
 * it shrunk towards [minScale] and pulled in by [itemMargin] so [offset] pixels of it show at the
 * edge.
 */
class CarouselTransformer(
    private val minScale: Float,
    private val itemMargin: Float,
    private val offset: Int
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position)
        val scale = max(minScale, 1 - distance * (1 - minScale))
        page.scaleX = scale
        page.scaleY = scale
        // The shrunk page keeps its centre; it is moved back towards the current page so that
        // only [offset] pixels stick out from behind it.
        val shrink = page.width * (1 - scale) / 2
        page.translationX = -position * (itemMargin + shrink - offset)
        page.alpha = if (distance > 2) 0f else 1f
    }
}
