/*
 * A fixed 40 by 46 dp frame that inflates its image and text layout into itself. Two properties,
 * icon and label, push each new value straight into the bound child views.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewReaderSpeechOperationButtonBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params

class SpeechOperationButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)  : FrameLayout(context, attrs, defStyle) {
    /**
     * With attach set to true, the inflated layout becomes this frame's child during construction.
     */
    val binding = ViewReaderSpeechOperationButtonBinding.inflate(inflator(), this, true)

    init {
        params {
            width(40.dp)
            height(46.dp)
        }
    }

    var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.image.setImageDrawable(value)
        }

    var buttonText: String? = null
        set(value) {
            field = value
            binding.text.setText(value)
        }
}
