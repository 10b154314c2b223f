/*
 * Shows one WorksKind as a centred, vertical list row made of a single label: the kind's name, a
 * space, then its works count drawn smaller and in the secondary text colour. Every constructor
 * calls init, which builds the label once with its padding and themed background and text colours.
 * bindData only replaces the label's text, so the same row can be bound again and again without
 * rebuilding its child.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class CategoryListItemView : LinearLayout, ViewBinder<WorksKind> {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Assigned in init, which every constructor calls, so it is always set before bindData runs.
     */
    lateinit var worksKindText: TextView
    private fun init() {
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        // These are raw 1-pixel paddings, unlike the named padding constants applied to the label
        // itself.
        horizontalPadding = 1
        verticalPadding = 1

        // The returned TextView is kept so that bindData can later swap its text.
        worksKindText = text {
            params {
                widthMatchParent()
                heightWrapContent()
            }

            horizontalPadding = horizontalPaddingNormal
            verticalPadding = verticalPaddingMedium

            setBackgroundColorArray(R.array.page_highlight_bg_color)
            setTextColorArray(R.array.blue)
        }
    }

    /**
     * For example, a kind named Poetry with 12 works reads "Poetry 12". Only the "12" carries the
     * spans, drawn at 0.8 times the size in the secondary colour, while the name and the space
     * keep the label's own style.
     */
    override fun bindData(worksKind: WorksKind) {
        worksKindText.text = RichText()
                .append(worksKind.name)
                .append(' ')
                .appendWithSpans(worksKind.worksCount.toString(),
                        RelativeSizeSpan(0.8f),
                        ThemedForegroundColorSpan(R.array.secondary_text_color))

    }

}
