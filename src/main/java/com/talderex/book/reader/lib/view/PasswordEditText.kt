/*
 * Adds a show/hide password toggle on the left drawable, while ClearableEditText keeps its clear
 * icon on the right. init runs after the parent's own init: it makes a left icon click call
 * togglePasswordVisibleStatus and adds a second watcher that shows the current eye icon only while
 * there is text. drawable holds the icon for the current visibility state, so the watcher and the
 * toggle draw the same one.
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.talderex.book.reader.R

class PasswordEditText : ClearableEditText {
    private var mIsPasswordVisible = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Property initializers run before the secondary constructor bodies, so this value is already
     * set when init's setText(null) fires the watcher.
     */
    private var drawable: Int = R.drawable.ic_password_hide

    private fun init() {
        onLeftDrawableClick = {
            togglePasswordVisibleStatus()
        }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                leftDrawableRes = if (s?.length == 0) null else drawable
                invalidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setText(null)
    }

    private fun togglePasswordVisibleStatus() {
        // The first tap on the icon only gives the field focus, and a tap on an empty field does
        // nothing. Only a tap on a focused, non-empty field switches visibility.
        if (!isFocused) {
            requestFocus()
            return
        } else if (TextUtils.isEmpty(text)) {
            return
        }
        mIsPasswordVisible = !mIsPasswordVisible
        // A null transformation shows the plain text, and PasswordTransformationMethod masks it
        // again.
        transformationMethod = if (mIsPasswordVisible) null else PasswordTransformationMethod.getInstance()
        // The cursor goes back after the last character once the display mode changes.
        setSelection((text ?: "").length)
        drawable = if (mIsPasswordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide
        leftDrawableRes = drawable
        invalidate()
    }
}
