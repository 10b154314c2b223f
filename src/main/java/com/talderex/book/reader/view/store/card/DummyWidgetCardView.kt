/*
 * Builds a full-width placeholder card with a light blue background and horizontally centred
 * content, and exposes dummyInfoView for callers to fill in.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.verticalPadding

class DummyWidgetCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        backgroundColor = Res.getColor(R.color.blue_50)
        gravity = centerHorizontal
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the container's
     * params, background and gravity are set before this view is created.
     */
    val dummyInfoView = text {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        verticalPadding = verticalPaddingNormal
        gravity = centerHorizontal
    }
}
