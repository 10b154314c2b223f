/*
 * A SwitchCompat that runs adaptTheme once at construction, so every instance, whether built in
 * code or inflated from XML, gets it.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.talderex.book.reader.extension.adaptTheme

class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SwitchCompat(context, attrs, defStyle) {
    init {
        adaptTheme()
    }
}
