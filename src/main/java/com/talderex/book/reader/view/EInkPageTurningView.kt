/*
 * Provides two page-turning buttons whose clicks call onTurningUp and onTurningDown. The handlers
 * are read when a click happens, so they can be replaced after construction; by default they do
 * nothing.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewEinkPagerTurningBtnsBinding
import com.talderex.book.reader.extension.inflator

class EInkPageTurningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewEinkPagerTurningBtnsBinding.inflate(inflator(this), this, true)

    var onTurningUp: () -> Unit = {}
    var onTurningDown: () -> Unit = {}

    init {
        binding.turningUp.setOnClickListener { onTurningUp() }
        binding.turningDown.setOnClickListener { onTurningDown() }
    }


}
