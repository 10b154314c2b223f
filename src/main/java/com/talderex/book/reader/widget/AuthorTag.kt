/*
 * Small tag label styled entirely in code: centered 10sp text, white, on a themed rounded blue
 * gradient background. Because init runs after the TextView constructor has applied XML
 * attributes, these values replace any set in layout for the same properties.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.textColor

class AuthorTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        // Opts out of automatic force-dark recoloring so the fixed colors stay as drawn; the
        // property only exists from Android 10 (Q), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
        gravity = Gravity.CENTER
        textSize = 10f
        background = getThemedDrawable(this, R.drawable.bg_three_round_gradient_blue)
        textColor = Res.getColor(R.color.white)
    }
}
