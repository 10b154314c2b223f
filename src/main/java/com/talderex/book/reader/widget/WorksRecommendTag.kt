/*
 * A 30 by 15 dp recommendation badge built on Tag. Init disables forced dark on Android Q and
 * later, sets the size through the params extension, and centers 10sp text with no padding. The
 * level property then picks the background.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.libs.getColor
import org.jetbrains.anko.backgroundColor

class WorksRecommendTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Tag(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
        params {
            width(30.dp)
            height(15.dp)
        }
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
        textSize = 10f
    }

    /**
     * The default 1 is stored without running the setter, so no background is applied until level
     * is assigned. Level 2 sets a plain yellow color and leaves the corner radius alone. Every
     * other value, 0 included, gets zero radius and the orange gradient.
     */
    var level: Int = 1
        set(value) {
            field = value
            when (value) {
                0 -> {
                    setCornerRadius(0)
                    background = getThemedDrawable(this, R.drawable.bg_three_round_gradient_orange)
                }
                2 -> {
                    backgroundColor = getColor(R.color.yellow)
                }
                else -> {
                    setCornerRadius(0)
                    background = getThemedDrawable(this, R.drawable.bg_three_round_gradient_orange)
                }
            }
        }
}
