/*
 * Inflates the view_bottom_button layout into this frame and sets the label of its button_content
 * TextView from the button_text styleable attribute; every constructor chains down to the
 * three-argument one, where the work happens.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

class ViewColumnBottomButton : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_bottom_button, this)
        // Views built in code without attributes skip this block, so the label keeps whatever text
        // the inflated layout gives it.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewColumnBottomButton, defStyle, 0)
            val buttonContent = findViewById<TextView>(R.id.button_content)
            // When button_text is unset, the label falls back to the empty string resource.
            buttonContent.text = Res.getString(typedArray.getResourceId(R.styleable.ViewColumnBottomButton_button_text, R.string.empty))
            // The TypedArray is recycled only after the string has been read from it.
            typedArray.recycle()
        }
    }
}
