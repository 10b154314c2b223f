/*
 * Shows text that is always routed through RichText: each setText call starts a new RichText with
 * a zero-width space, then adds the given text with a new ColorReplacementSpan before handing the
 * result to the base view.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.span.ColorReplacementSpan
import com.talderex.book.reader.util.RichText

class TextLoadingView : AppCompatTextView {
    private fun applyAttrs(attrs: AttributeSet?, defStyle: Int) {

    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttrs(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        applyAttrs(attrs, defStyleAttr)
    }

    /**
     * Passing the view's current text back in adds a second leading zero-width space, since the
     * prefix is added on every call.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(
                RichText()
                        .append('\u200B')
                        .appendWithSpans(text, ColorReplacementSpan()),
                type
        )
    }
}
