/*
 * Inflates the hint card's layout, choosing a reader-specific one when the view is in the reader
 * activity, and routes clicks on the guide_i_know button to the replaceable onConfirm handler.
 */
package com.talderex.book.reader.view.guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.isViewInReaderActivity
import kotlin.jvm.JvmOverloads

class HintViewContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, ) : FrameLayout(context, attrs, defStyle) {

    var topPadding: Int = 0
        set(value) {
            // The container is looked up lazily, and if the layout has no R.id.container the
            // padding is skipped.
            container?.setPadding(0, value, 0, 0)
            field = value
        }

    val container by  lazy { findViewById<ViewGroup?>(R.id.container)}

    var onConfirm: () -> Unit = {}

    init {
        if(isViewInReaderActivity() ) {
            inflate(context, R.layout.view_guide_hint_reader, this);
        } else {
            inflate(context, R.layout.view_guide_hint, this);
        }
        setWillNotDraw(false)
        val gotIt = findViewById<View>(R.id.guide_i_know)
        // The lambda calls onConfirm when the button is clicked, not when the listener is
        // registered, so a handler assigned after construction still takes effect.
        gotIt.setOnClickListener {
            onConfirm()
        }
    }
}
