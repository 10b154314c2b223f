/*
 * Builds a titled row: the constructor inflates the view binding into this FrameLayout, then the
 * init block adds a 15dp left padding and turns off child and padding clipping. Most setters
 * return the view itself so they can be chained. setMore2 and addMiddleView return nothing.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.talderex.book.reader.databinding.ViewSimpleTitleBinding
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Utils

import org.jetbrains.anko.leftPadding

class SimpleTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(
    context, attrs, defStyle) {
    /**
     * The binding is inflated with attachToRoot true, so its views become children of this layout
     * when this initializer runs, which is before the init block below.
     */
    val binding = ViewSimpleTitleBinding.inflate(inflator(), this@SimpleTitleView, true)

    fun setTitle(richText: CharSequence): SimpleTitleView {
        // An empty title hides the whole view rather than showing a blank row; a non-empty title
        // makes it visible again.
        if (richText.isEmpty()) {
            gone()
            return this
        }
        visible()
        binding.title?.text = richText

        return this
    }

    /**
     * imageHeight is written as is over the image's layout height, so the default of 0 is applied
     * too. requestLayout is needed because the existing params object is changed in place, and
     * that alone does not start a new layout pass.
     */
    fun setImage(drawable: Drawable, imageHeight: Int = 0): SimpleTitleView {
        binding.image?.setImageDrawable(drawable)
        binding.image?.layoutParams?.height = imageHeight
        binding.image?.requestLayout()
        return this
    }

    /**
     * Works like the Drawable overload, but the url is handed to ImageLoaderUtils. The height is
     * set right after that call.
     */
    fun setImage(url: String, imageHeight: Int = 0): SimpleTitleView {
        ImageLoaderUtils.displayImage(url, binding.image)
        binding.image?.layoutParams?.height = imageHeight
        binding.image?.requestLayout()
        return this
    }

    fun setMoreBtn(richText: CharSequence, onClick: () -> Unit = {}): SimpleTitleView {
        binding.more.text = richText
        binding.more.setOnClickListener {
            onClick()
        }
        // Widens the tappable area of the button by the given dp amounts, converted to pixels, so
        // the short text is easier to hit.
        binding.more.enlargeTouchArea(Utils.dp2pixel(5f), Utils.dp2pixel(10f), Utils.dp2pixel(10f), Utils.dp2pixel(5f))
        return this
    }

    /**
     * Unlike setMoreBtn, this also makes the second button visible and returns nothing, so it
     * cannot be chained.
     */
    fun setMore2(more: String, onClick: () -> Unit) {
        binding.more2.text = more
        binding.more2.setOnClickListener {
            onClick()
        }
        binding.more2.visible()
    }

    fun addMiddleView(view: View) {
        binding.middleContainer?.addView(view)
    }

    init {
        // The padding applies to the whole view. Turning clipping off lets children draw outside
        // their bounds and into that padding.
        leftPadding = Utils.dp2pixel(15f)
        clipToPadding = false
        clipChildren = false
    }
}
