/*
 * Shows a small orange rounded label with an image and a text, inflated from view_image_tag into
 * this frame. The bind methods fill the child views looked up in onFinishInflate and switch the
 * visibility of the whole tag.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

import org.jetbrains.anko.backgroundDrawable

class ImageTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    private var tagText: TextView? = null
    private var tagImage: ImageView? = null

    init {
        backgroundDrawable = Res.getDrawable(R.drawable.bg_round_corner_label_orange)
        ViewUtils.setHorizontalPaddingResId(this, R.dimen.general_subview_horizontal_padding_small)
        ViewUtils.setVerticalPadding(this, Utils.dp2pixel(1f))

        View.inflate(context, R.layout.view_image_tag, this)
        clipChildren = false
        clipToPadding = false

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        tagText = findViewById(R.id.tag_text) as TextView?
        tagImage = findViewById(R.id.tag_img) as ImageView?
    }

    /**
     * Empty text hides the whole tag and leaves the old text in place. Non-empty text does not
     * make the tag visible again. Returns this for chaining.
     */
    fun bindText(richText: CharSequence): ImageTagView {
        if (richText.isEmpty()) {
            this.gone()
            return this
        }
        tagText?.text = richText
        return this
    }

    /**
     * Makes the tag visible before the loader fills the image, whatever the URL holds.
     */
    fun bindImage(url: String) {
        this.visible()
        ImageLoaderUtils.displayImage(url, tagImage)
    }

    /**
     * A null id leaves both the tag and its image unchanged.
     */
    fun bindImage(@DrawableRes imgRes: Int?) {
        if (imgRes != null) {
            this.visible()
            tagImage?.setImageResource(imgRes)
        }
    }

    fun setBgColor(@ColorInt color: Int) {
        // the background comes from a fixed drawable, so the color is ignored
    }
}
