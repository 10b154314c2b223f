package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talderex.book.reader.R

/**
 * A works wrapped as a gift: closed, it shows the gift box; opened, the works' cover.
 */
class BoxedWorksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.works_cover_placeholder)
    }
    private val box = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_v_gift)
    }

    init {
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isOpened(false)
    }

    /** An opened gift shows the cover; a closed one the box over it. */
    fun isOpened(opened: Boolean) {
        box.visibility = if (opened) GONE else VISIBLE
        cover.visibility = if (opened) VISIBLE else INVISIBLE
    }

    fun coverUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(cover).clear(cover)
            cover.setImageResource(R.drawable.works_cover_placeholder)
            return
        }
        Glide.with(cover).load(url).placeholder(R.drawable.works_cover_placeholder).into(cover)
    }
}
