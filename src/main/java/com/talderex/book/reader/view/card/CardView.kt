package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root of a page made of cards: the cards stand one under another.
 */
class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }
}
