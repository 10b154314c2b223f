/*
 * CheckableTextView whose only change is a 12 dp gap between the check icon and the text.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.extension.dp

class CheckText12 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CheckableTextView(context, attrs, defStyle) {
    /**
     * This is a getter with no backing field, so the value is already correct when the base
     * constructor draws the icon.
     */
    override val iconPadding: Int
        get() = 12.dp
}
