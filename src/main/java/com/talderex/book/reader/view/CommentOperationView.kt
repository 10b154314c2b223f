/*
 * Pop-up that offers delete and report buttons for a comment and builds its own inflated content;
 * callers attach listeners to the two exposed buttons and then show it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.lib.view.RelativePopupWindow

class CommentOperationView(context: Context) : RelativePopupWindow(context) {

    val deleteBtn: TextView by lazy { contentView.findViewById(R.id.delete_btn) }
    val reportBtn: TextView by lazy { contentView.findViewById(R.id.report_btn) }

    init {
        contentView = View.inflate(context, R.layout.view_comment_operation, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable with a transparent background lets a tap outside
        // dismiss the pop-up, and it draws no backdrop of its own.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
