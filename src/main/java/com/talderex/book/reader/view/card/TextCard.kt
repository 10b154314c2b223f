/*
 * Puts a text into a card, with 14sp size, 1.4 line spacing and a themed colour. The padding is
 * 12dp above and below and 16dp on each side unless verticalTextPadding() changes it. Every setter
 * returns the card, so calls can be chained.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.util.Utils

/**
 * A card whose content is a text; [linkable] makes the links in it tappable.
 */
open class TextCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<TextCard>(context, attrs, defStyle) {

    protected val textView = TextView(context).apply {
        textSize = 14f
        setLineSpacing(0f, 1.4f)
        setTextColorArray(R.array.theme_gray_black_333333)
    }

    init {
        // Sets the default vertical padding; calling verticalTextPadding() again replaces it.
        verticalTextPadding(Utils.dp2pixel(12f))
        content(textView)
    }

    fun content(text: CharSequence?): TextCard {
        textView.text = text
        return this
    }

    fun linkable(): TextCard {
        // Lets clickable spans in the text respond to taps; plain text behaves as before.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /** The space above and below the text, in pixels. */
    fun verticalTextPadding(padding: Int): TextCard {
        // The side padding stays fixed at 16dp, whatever vertical padding is passed.
        val horizontal = Utils.dp2pixel(16f)
        textView.setPadding(horizontal, padding, horizontal, padding)
        return this
    }
}
