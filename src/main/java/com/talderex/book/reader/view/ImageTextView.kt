/*
 * Pairs an image with a title, using one of two child layouts chosen by setInReader.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.talderex.book.reader.R

/**
 * 图文组件
 */
class ImageTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    /**
     * Both lookups are cached on first use, so setInReader must run before any other method, or
     * the cached views stay null.
     */
    private val image by lazy { findViewById<ImageView>(R.id.image)}
    private val text by lazy { findViewById<TextView>(R.id.text) }

    fun setInReader(isInReader: Boolean) {
        if (isInReader) {
            View.inflate(context, R.layout.view_image_with_text_in_reader, this)
        } else {
            View.inflate(context, R.layout.view_image_with_text, this)
        }
    }

    fun setData(drawable: Drawable?, title: String?) {
        image?.setImageDrawable(drawable)
        text?.text = title
    }

    fun setTextColor(textColor: Int) {
        text?.setTextColor(textColor)
    }

    fun setImageWidth(width: Int) {
        // Changes the existing layout params in place; requestLayout then applies the new width.
        image?.layoutParams?.width = width
        image?.requestLayout()
    }

    fun setImageTint(tintColor: Int) {
        image?.drawable?.setTint(tintColor)
    }
}
