/*
 * Turns RightDrawableEditText into a field whose right-hand icon clears the text. Each constructor
 * sets the right drawable color to transparent, then init sets the cursor and padding, makes the
 * icon click call setText(null) and adds a watcher that shows the close icon only while there is
 * text. The final setText(null) runs that watcher once, so the icon starts hidden. After the view
 * is attached, the keyboard is requested after 500 ms.
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.core.view.setPadding
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.RightDrawableEditText

open class ClearableEditText : RightDrawableEditText {
    constructor(context: Context) : super(context) {
        rightDrawableColor = Color.TRANSPARENT
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rightDrawableColor = Color.TRANSPARENT
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        rightDrawableColor = Color.TRANSPARENT
        init()
    }

    private fun init() {
        // The cursor drawable is set only on Q and later, where the public setter exists. Older
        // versions keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextCursorDrawable(Res.getDrawable(R.drawable.text_cursor))
        }
        setPadding(Utils.dp2pixel(3f))

        onRightDrawableClick = {
            setText(null)
        }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null resource removes the icon, and any non-empty text, even one character,
                // shows close_circle.
                rightDrawableRes = if (s?.length == 0) null else R.drawable.close_circle
                invalidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setText(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        postDelayed({Utils.showKeyBoard(this)}, 500)
    }
}
