/*
 * A compact tag view that extends Tag and sets its look in code: red background, two dp of
 * horizontal padding and text size 8.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.libs.getColor
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding

class NewlyTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Tag(context, attrs, defStyleAttr) {
    init {
        // isForceDarkAllowed exists only from API 29, so the version check guards older devices;
        // disabling it stops the system's force-dark mode from recoloring this tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
        horizontalPadding = 2.dp
        backgroundColor = getColor(R.color.red_n)
        textSize = 8f
    }
}
