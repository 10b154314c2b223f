/*
 * Panel that inflates the flower layout into itself and shows a flower count in its label. The
 * label is looked up lazily on first use, after init has inflated the layout, and the synchronized
 * amount setter rewrites it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.ReaderPanel

class CommentFlowerView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {
    private val flower_number: TextView? by lazy{ findViewById<TextView>(R.id.flower_number)  }

    @set:Synchronized
    var amount = 0
        set(value) {
            // Skipping equal values avoids needless text updates and layout passes.
            if (field == value) return
            field = value
            flower_number?.text = "送 $value 朵花"
            flower_number?.requestLayout()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_flower_in_comment, this, true)
    }
}
