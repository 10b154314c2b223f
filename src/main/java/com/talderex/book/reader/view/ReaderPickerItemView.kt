/*
 * A centered, full-width, 44dp-tall 16sp text row whose text color comes from a theme color array
 * and whose background colors are managed by a ReaderViewDelegate. A picked flag swaps the text
 * color array, and an optional timer can be attached to the row.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.ReaderViewDelegate
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.view.reader.ReaderSpeechTimerPanel

@SuppressLint("AppCompatCustomView")
open class ReaderPickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    val readerViewDelegate = ReaderViewDelegate(this)

    init {
        params {
            widthMatchParent()
            height(44.dp)
        }
        setTextColorArrayInReader(R.array.theme_blue_black_3e4347)
        gravity = Gravity.CENTER
        textSize = 16f
        readerViewDelegate.backgroundColorList = ReaderViewDelegate.BLUE5_BLUE10
    }

    override fun drawableStateChanged() {
        // Once the superclass has updated the drawable state, the delegate recomputes its drawable
        // color, so the background follows each state change.
        super.drawableStateChanged()
        readerViewDelegate.updateDrawableColor()
    }

    var timer: ReaderSpeechTimerPanel.Timer? = null

    var picked = false
        set(value) {
            // Setting false restores the same default color array that init applies.
            field = value
            setTextColorArrayInReader(if (value) R.array.blue_n_arr else R.array.theme_blue_black_3e4347)
        }
}
