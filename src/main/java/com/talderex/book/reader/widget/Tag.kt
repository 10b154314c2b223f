package com.talderex.book.reader.widget

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import com.talderex.book.reader.extension.dp

/**
 * A small one-line label beside a title; the tags (NewlyTag, HotTag...) give it their colours.
 */
open class Tag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        setPadding(3.dp, 0, 3.dp, 0)
        textSize = 10f
    }

    /**
     * Rounds the tag's corners (background included) by [radius] px; 0 draws them square.
     */
    fun setCornerRadius(radius: Int) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        clipToOutline = radius > 0
    }
}
