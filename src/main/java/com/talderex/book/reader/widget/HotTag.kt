package com.talderex.book.reader.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.libs.getColor
import org.jetbrains.anko.backgroundColor

/**
 * The "热" mark of a hot search word: orange for hot level 1, red for level 2, hidden otherwise.
 */
class HotTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Tag(context, attrs, defStyleAttr) {
    init {
        text = "热"
        setTextColor(Color.WHITE)
        minWidth = 14.dp
    }

    fun setHotLevel(level: Int) {
        visibility = if (level == 1 || level == 2) VISIBLE else GONE
        backgroundColor = getColor(if (level == 2) R.color.red_n else R.color.orange)
    }
}
