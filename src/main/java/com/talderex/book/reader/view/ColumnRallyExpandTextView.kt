package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The recommendation text of a column rally award: folded to [foldedLines] lines, a tap shows all
 * of it and a second tap folds it again.
 */
class ColumnRallyExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyle) {

    var foldedLines = 3
        set(value) {
            field = value
            if (!expanded) maxLines = value
        }
    private var expanded = false

    init {
        maxLines = foldedLines
        ellipsize = android.text.TextUtils.TruncateAt.END
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else foldedLines
        }
    }
}
