package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over the reader on which guides are shown; a tap on it closes the guide and calls
 * the close action last set.
 */
class ReaderGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private var onClose: () -> Unit = {}

    init {
        setOnClickListener { close() }
    }

    fun setOnClose(action: () -> Unit) {
        onClose = action
    }

    fun close() {
        visibility = GONE
        removeAllViews()
        onClose()
    }
}
