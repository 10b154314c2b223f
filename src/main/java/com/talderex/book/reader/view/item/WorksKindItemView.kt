/*
 * A list row that inflates a layout with a title TextView and fills it from a WorksKind. bindData
 * sets the title text, adding a smaller labeled suffix only when the id equals
 * StorePageId.ORIGINAL, then passes the item's checked flag to setChecked. setChecked can also be
 * called alone to recolor the title.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText

import org.jetbrains.anko.textColor

class WorksKindItemView : LinearLayout, ViewBinder<WorksKind> {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Every constructor calls this, so the title view exists before bindData looks it up; each
     * lookup is null-safe, so a missing title is simply skipped.
     */
    private fun init() {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.view_works_kind_item, this)
    }

    override fun bindData(data: WorksKind?) {
        // Original works get an extra green label after the name
        if (data != null && data.id == StorePageId.ORIGINAL) {
            (findViewById(R.id.title) as TextView?)?.setText(RichText().append(data.name)
                    .append(' ')
                    .appendWithSpans(
                        "\u72ec\u5bb6",
                        RelativeSizeSpan(0.8f),
                        LabelSpan().backgroundColor(R.array.green)
                    ))
        } else {
            (findViewById(R.id.title) as TextView?)?.text = data?.name
        }

        // This runs on every bind, so a reused row never keeps the last item's color; null data
        // counts as unchecked.
        setChecked(data?.checked ?: false)
    }

    fun setChecked(checked: Boolean) {
        // Both colors come from theme attributes through getThemedColor, so they follow the active
        // theme.
        if (checked) {
            (findViewById(R.id.title) as TextView?)?.textColor = getThemedColor(R.attr.white_ffffff)
        } else {
            (findViewById(R.id.title) as TextView?)?.textColor = getThemedColor(R.attr.gray_black_333333)
        }
    }
}
