/*
 * Button preset whose default style attribute is R.attr.buttonWhite90, so the theme's value for it
 * supplies the look.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R

class ButtonWhite90 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonWhite90
) : Button(context, attrs, defStyleAttr)
