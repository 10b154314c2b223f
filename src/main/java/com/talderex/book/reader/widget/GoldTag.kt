package com.talderex.book.reader.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.libs.getColor
import org.jetbrains.anko.textColor

/**
 * A ranking label: white text on the gold gradient.
 */
class GoldTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Tag(context, attrs, defStyleAttr) {
    init {
        // Force dark would recolour the fixed gold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
        background = getThemedDrawable(R.drawable.bg_three_round_gradient_gold)
        textColor = getColor(R.color.white)
    }
}
