package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talderex.book.reader.extension.openUrl

/**
 * An image in a card; when it has a link, a tap on it opens the link.
 */
class LinkImageCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<LinkImageCard>(context, attrs, defStyle) {

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }

    init {
        content(imageView)
    }

    /** The image's height in pixels. */
    fun height(height: Int): LinkImageCard {
        imageView.layoutParams = imageView.layoutParams.apply { this.height = height }
        return this
    }

    fun image(url: String): LinkImageCard {
        Glide.with(imageView).load(url).into(imageView)
        return this
    }

    /** The link the image opens; an empty one makes the image not clickable. */
    fun uri(uri: String): LinkImageCard {
        if (uri.isEmpty()) {
            imageView.setOnClickListener(null)
            imageView.isClickable = false
        } else {
            imageView.setOnClickListener { it.openUrl(uri) }
        }
        return this
    }
}
