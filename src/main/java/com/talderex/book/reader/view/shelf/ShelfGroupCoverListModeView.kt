/*
 * Builds a group thumbnail from four cover images, inflating its layout during construction and
 * rounding every cover by 1dp. The binding is public so that callers can load images into cover1
 * to cover4.
 */
package com.talderex.book.reader.view.shelf

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewBookshelfGroupListModeCoverBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator

class ShelfGroupCoverListModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: ViewBookshelfGroupListModeCoverBinding by lazy {
        ViewBookshelfGroupListModeCoverBinding.inflate(inflator, this, true)
    }

    private val radius = 1.dp

    /**
     * Reading binding here forces the lazy inflation, so the layout exists as soon as construction
     * ends.
     */
    init {
        binding.cover1.radius(radius)
        binding.cover2.radius(radius)
        binding.cover3.radius(radius)
        binding.cover4.radius(radius)
    }
}
