/*
 * A search field built on RightDrawableEditText whose right-hand icon clears the text. init sets
 * offsetY and the right drawable's extra size and color, makes the icon click call setText(null),
 * and adds a watcher that shows the close icon while there is text, or always when
 * alwaysHasCleaner is true. setAlwaysHasCleaner runs init again, so the new flag takes effect
 * through the final setText(null).
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.view.RightDrawableEditText

open class SearchEditText : RightDrawableEditText {
    private var alwaysHasCleaner: Boolean = false

    fun getAlwaysHasCleaner(): Boolean {
        return alwaysHasCleaner
    }

    fun setAlwaysHasCleaner(alwaysHasCleaner: Boolean) {
        this.alwaysHasCleaner = alwaysHasCleaner

        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        offsetY = 0
        rightDrawableExtraSize = getDp(-3)
        rightDrawableColor = Color.TRANSPARENT

        onRightDrawableClick = {
            setText(null)
        }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // With the flag false, empty text hides the icon. With it true, the icon stays
                // visible even when the field is empty.
                rightDrawableRes = if (s?.length == 0 && !alwaysHasCleaner) null else R.drawable.ic_v_close_button
                invalidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Clearing the text here runs the watcher at once, so the icon matches alwaysHasCleaner
        // straight away.
        setText(null)
    }
}
