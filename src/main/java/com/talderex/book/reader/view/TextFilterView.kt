/*
 * Text view whose content is centered and whose themed background drawable is set once at
 * construction; everything else comes from AppCompatTextView.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedDrawable
import org.jetbrains.anko.backgroundDrawable

class TextFilterView constructor( context: Context, attrs: AttributeSet? = null, defStyle: Int = 0 ): AppCompatTextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        backgroundDrawable = getThemedDrawable(this, R.drawable.bg_blue_10_round_corner_4)
    }

}
