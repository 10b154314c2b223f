/*
 * This FrameLayout inflates a text-with-left-dot layout, and setContentStr both stores the string
 * and shows it, returning this for chaining.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.databinding.ViewTextWithLeftDotBinding
import com.talderex.book.reader.extension.inflator

class LeftDotText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewTextWithLeftDotBinding.inflate(inflator, this, true)

    /**
     * Assigning this property directly stores the value but does not update the displayed text.
     */
    var contentStr: String? = null

    fun setContentStr(contentStr: String?): LeftDotText {
        this.contentStr = contentStr
        binding.content.text = contentStr
        return this
    }

}
