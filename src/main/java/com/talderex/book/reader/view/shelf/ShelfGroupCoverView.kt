/*
 * Inflates a four-cover group thumbnail as a child of this view and rounds cover1 to cover4 with a
 * 2dp radius, twice the radius of ShelfGroupCoverListModeView. Although binding is lazy, init
 * reads it, so callers always find it inflated.
 */
package com.talderex.book.reader.view.shelf

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewBookshelfGroupCoverBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator

class ShelfGroupCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: ViewBookshelfGroupCoverBinding by lazy {
        ViewBookshelfGroupCoverBinding.inflate(inflator, this, true)
    }

    private val radius = 2.dp

    init {
        binding.cover1.radius(radius)
        binding.cover2.radius(radius)
        binding.cover3.radius(radius)
        binding.cover4.radius(radius)
    }


}
