/*
 * Shows a footer at the bottom of a list, built from a layout with a progress bar and a hint text,
 * and switches between the two: reset shows the spinner, while onError and showEmptyHint hide it
 * and show text from the string resource held in the matching hint field.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.str

/**
 * 一个显示在滑动列表底部的加载（进度条）View
 */
class ArkProgressBarView : LinearLayout, Dividerable {
    /**
     * Looked up lazily, so the first access must come after the constructor has inflated the
     * layout.
     */
    val progressBar: ProgressBar by lazy {
        findViewById<View>(R.id.progress_bar) as ProgressBar
    }
    val textHint: TextView by lazy {
        findViewById<View>(R.id.empty_hint) as TextView
    }

    constructor(context: Context) : super(context) {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        // Inflated into this view itself, which supplies the progress_bar and empty_hint children
        // that the lazy fields look up.
        View.inflate(context, R.layout.view_bottom_refresh, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        View.inflate(context, R.layout.view_bottom_refresh, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        View.inflate(context, R.layout.view_bottom_refresh, this)
    }

    /**
     * Only stores the resource; the visible text changes on the next showEmptyHint call.
     */
    fun setEmptyHint(res: Int) {
        loadEmptyHintRes = res
    }

    override fun shouldAddDivider(): Boolean {
        return false
    }


    var defaultLoadErrorHintRes = R.string.general_list_load_failed
    var loadEmptyHintRes = R.string.general_list_load_empty

    fun onError() {
        gone(progressBar)

        // The resource is read at call time, so setting defaultLoadErrorHintRes beforehand changes
        // the message shown.
        textHint.text = str(defaultLoadErrorHintRes)
        visible(textHint)
    }

    fun reset() {
        gone(textHint)
        visible(progressBar)
    }

    fun showEmptyHint() {
        gone(progressBar)
        textHint.text = str(loadEmptyHintRes)
        visible(textHint)
    }
}
