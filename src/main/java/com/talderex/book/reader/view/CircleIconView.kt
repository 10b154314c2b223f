/*
 * Clips an image view to an oval that fills its bounds, so the icon is a circle only when the view
 * is square. Data binding can set the icon by drawable resource id.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

/**
 * An icon clipped to a circle, as the round action buttons of CircleActionView show it.
 */
class CircleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }
}

/**
 * 0 clears the icon.
 */
@BindingAdapter("drawableRes")
fun bindDrawableRes(view: CircleIconView, @DrawableRes resId: Int) {
    // Resource id 0 names no resource, so it clears the drawable instead of loading an image.
    if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
}
