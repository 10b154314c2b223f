/*
 * A text view that acts as a skip button with a countdown: callers push each remaining value
 * through updateTimer and set onSkip to learn when the user taps.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private val textStr = Res.getString(R.string.skip)

    var onSkip: () -> Unit = {}

    init {
        // A tap hides the view before invoking onSkip, and the touch area is widened by 5dp on
        // every side.
        setOnClickListener {
            gone()
            onSkip.invoke()
        }
        enlargeTouchArea(Utils.dp2pixel(5f),
                Utils.dp2pixel(5f), Utils.dp2pixel(5f), Utils.dp2pixel(5f))
        setGravity(Gravity.CENTER)
    }


    fun updateTimer(countDown: Int) {
        this.text = textStr + " " + countDown
    }
}
