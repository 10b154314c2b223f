/*
 * Draws a themed VIP badge centred in the view, sized to the view's width plus a shadow margin on
 * each side. The badge therefore extends past the view's bounds, and init asks the parent not to
 * clip children.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.parentNotClipChildren
import com.talderex.book.reader.util.Res

class VipBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val BADGE_DRAWABLE: Drawable? = Res.getThemeDrawable(context, R.drawable.ic_badge_vip)
    val SHADOW_PADDING = 3.dp

    init {
        parentNotClipChildren()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The radius comes from width alone. For a 40 px width and a 6 px padding, the bounds span
        // -26 to 26.
        val badgeRadius = width / 2 + SHADOW_PADDING
        // The canvas origin moves to the centre, so the symmetric bounds below centre the badge.
        canvas.translate(width / 2f, height / 2f)
        BADGE_DRAWABLE?.apply {
            setBounds(-badgeRadius, -badgeRadius, badgeRadius, badgeRadius)
            draw(canvas)
        }
    }
}
