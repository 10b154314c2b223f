/*
 * A single tool cell that shows an image, a title and a count badge, set up through chained bind
 * calls that each return the view. bindText hides the whole cell when the text is empty, while
 * either bindImage makes it visible again, so the order of calls decides whether the cell ends up
 * shown. setValid switches both the image tint and the title color between two themed attributes.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewItemToolsBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.themedTintColor
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.util.ImageLoaderUtils
import org.jetbrains.anko.leftPadding

class ToolsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the children join this FrameLayout at once; it is public
     * so callers can reach the children directly.
     */
    val binding = ViewItemToolsBinding.inflate(inflator, this, true)

    private var textStr: CharSequence? = null
    private var imageRes: Int? = null

    init {
        // Lets children draw past this view's bounds.
        clipChildren = false
    }

    fun setValid(valid: Boolean): ToolsItemView {
        val color = if (valid) R.attr.gray_black_333333 else R.attr.gray_a6a6a6
        binding.image.themedTintColor(color)
        binding.title.setTextColor(this.getThemedColor(color))
        return this
    }

    fun bindText(text: CharSequence): ToolsItemView {
        when (text.length) {
            // Empty text hides the cell and keeps any earlier title; a later bindImage shows it
            // again.
            0 -> gone()
            else -> {
                textStr = text
                binding.title?.text = text
            }
        }
        return this
    }

    fun bindImage(@DrawableRes imgRes: Int): ToolsItemView {
        visible()
        imageRes = imgRes
        binding.image.setImageResource(imgRes)
        return this
    }

    fun bindImage(imgUrl: String): ToolsItemView {
        visible()
        ImageLoaderUtils.displayImage(imgUrl, binding.image)
        return this
    }

    fun imageTranslationX(distance: Int): ToolsItemView {
        // Sets the image's left padding in pixels rather than its translationX.
        binding.image.leftPadding = distance
        return this
    }

    fun badgeCount(count: Int) {
        binding.badge.let {
            // Zero or negative counts hide the badge; above 999 is capped, e.g. 1500 shows "999+"
            // and 42 shows "42".
            it.visibleIf(count > 0)
            it.text = if (count > 999) "999+" else count.toString()
        }
    }

}
