package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that ends in an ellipsis when it runs past its lines, also when its text is spanned
 * (links set through movementMethod keep working).
 */
class EllipsizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyle) {

    init {
        if (maxLines == Int.MAX_VALUE) maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        val text = text ?: return
        if (layout.lineCount <= maxLines || maxLines <= 0) return
        val end = layout.getLineEnd(maxLines - 1)
        if (end in 1 until text.length) {
            // Spanned text is not ellipsized by the platform once a movement method is set.
            setText(TextUtils.concat(text.subSequence(0, maxOf(0, end - 1)), "…"))
        }
    }
}
