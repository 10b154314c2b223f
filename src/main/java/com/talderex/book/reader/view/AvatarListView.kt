/*
 * Draws a row of overlapping 15dp avatars from a list of URLs, rebuilding all children whenever
 * the list is assigned.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp

class AvatarListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private fun generateAvatar(url: String): ImageView {
        val avatar = UserAvatarView(context)
        avatar.layoutParams = FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams(15.getDp(), 15.getDp()))
        // Integer division makes the border half of one dp in pixels, rounded down.
        avatar.borderWidth = 1.getDp() / 2
        avatar.borderColor = R.color.white
        avatar.displayAvatar(url)
        return avatar
    }

    var dataList: List<String>? = null
        set(value) {
            // A null list is ignored and the current avatars stay.
            value ?: return
            field = value
            removeAllViews()

            val size = dataList?.size ?: 0
            dataList?.forEachIndexed { index, url ->
                val avatar = generateAvatar(url)
                val layoutParams = FrameLayout.LayoutParams(
                    15.getDp(), 15.getDp()
                ).apply {
                    // Earlier avatars are shifted further right so the avatars overlap.
                    setMargins((mLeftMargin * (size - 1 - index)).getDp(), 0, 0, 0)
                }
                addView(avatar, layoutParams)
            }
        }

    /**
     * Spacing in dp; a change takes effect only on the next dataList assignment.
     */
    var mLeftMargin = 10
}
