/*
 * Shows an integer as a horizontal row of cards, one inflated TextView per character, each with a
 * border drawn in the theme's white colour. Setting number clears the row and rebuilds it; the
 * property cannot be read back.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.drawable.BorderDrawable
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params

import org.jetbrains.anko.backgroundDrawable

class NumberCardTextViewGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    var number: Int
        get() = throw UnsupportedOperationException("get method for number is not supported")
        set(value) {
            removeAllViews()
            // Each character of the decimal string gets its own card, so 305 becomes "3", "0", "5"
            // and a negative value gives the minus sign a card of its own.
            value.toString().toList().forEach { c ->
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.view_card_number_item, this, false).apply {
                            (this as TextView).text = c.toString()
                            // The item layout's root has to be a TextView, or the cast above
                            // fails.
                            backgroundDrawable = BorderDrawable(this@NumberCardTextViewGroup.getThemedColor(R.attr.white_ffffff))
                        }

                addView(view)
            }
        }

    init {
        orientation = HORIZONTAL
        params {
            widthWrapContent()
        }
    }
}
