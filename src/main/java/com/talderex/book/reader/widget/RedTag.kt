package com.talderex.book.reader.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.getColor
import org.jetbrains.anko.textColor

/**
 * A price or discount label in red on the pale red of the theme.
 */
class RedTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Tag(context, attrs, defStyleAttr) {
    init {
        // Force dark would turn the fixed red pale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
        textColor = getColor(R.color.red_n)
        setBackgroundResource(R.drawable.bg_round_corner_label)
        background?.mutate()?.setTint(getColor(R.color.red_10))
    }
}
