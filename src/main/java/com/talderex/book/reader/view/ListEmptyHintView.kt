/*
 * Builds a nested vertical layout holding one centred, secondary-styled text line with extra
 * bottom padding. Callers can change that text through a write-only property. The layout is built
 * in the init block, so the text view exists as soon as any of the three constructors returns.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.verticalPaddingXlarge
import com.talderex.book.reader.extension.secondaryText
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ListEmptyHintView : LinearLayout {
    /**
     * Assigned in init, so it is always set once construction finishes.
     */
    lateinit var hintText: TextView

    /**
     * Write-only: reading it throws UnsupportedOperationException, so callers must keep their own
     * copy of the text they set.
     */
    var emptyHintText: CharSequence
        get() = throw UnsupportedOperationException("get method for empty hint text is not supported")
        set(value) {
            hintText.text = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs for each secondary constructor after its super call, before the constructor body.
     */
    init {
        verticalLayout() {
            lparams {
                width = matchParent
                height = wrapContent
            }

            hintText = secondaryText {
                lparams {
                    width = matchParent
                    height = wrapContent
                }
                // The extra padding separates the hint from whatever is laid out below it.
                bottomPadding = verticalPaddingXlarge
                gravity = centerHorizontal
            }
        }
    }
}
