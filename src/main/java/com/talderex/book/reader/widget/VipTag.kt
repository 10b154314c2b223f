/*
 * A fixed VIP badge that sets itself up entirely in init. On Android Q and later forced dark is
 * disabled. The content is centered on a themed gold background at 10sp, and the text is a
 * zero-width space followed by a centered VIP icon drawn in its original colors.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

class VipTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
        gravity = Gravity.CENTER
        background = getThemedDrawable(this, R.drawable.bg_three_round_gradient_gold)
        textSize = 10f
        text = RichText()
            .append('\u200B')
            .appendIcon(
                IconFontSpan(R.drawable.ic_v_vip)
                    .useOriginalColor()
                    .ratio(1.0f)
                    .paddingLeft(3)
                    .paddingRight(3)
                    .setDrawOnCenter(true)
            )
    }
}
