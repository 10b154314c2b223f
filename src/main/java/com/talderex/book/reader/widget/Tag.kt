package com.talderex.book.reader.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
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
}
