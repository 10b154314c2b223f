package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setTextColorArrayInReader

/**
 * What the reader shows while a works opens: a progress and a line of text; when opening fails,
 * the text tells so and a tap on it tries again.
 */
class ReaderLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val progress = ProgressBar(context)
    private val text = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
        setTextColorArrayInReader(R.array.reader_color_array_gray)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun showLoading(message: CharSequence? = null) {
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        text.text = message
        setOnClickListener(null)
        isClickable = false
    }

    /** Shows [message]; a tap hides the error and runs [retry]. */
    fun showError(message: CharSequence, retry: () -> Unit) {
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        text.text = message
        setOnClickListener(ReaderLoadingViewInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            showLoading()
            retry()
        })
    }

    fun hide() {
        visibility = View.GONE
    }
}
