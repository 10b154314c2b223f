/*
 * A clickable CompoundButton that can show a trailing arrow reflecting its checked state.
 * showStateIndicator stores the two drawable resources and draws the current one. After that,
 * every real change of the checked state swaps the drawable and starts its vector animation.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.CompoundButton
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

open class CheckedTextView : CompoundButton, Checkable {
    /**
     * Stays false until showStateIndicator runs, so plain checked changes leave the compound
     * drawables untouched.
     */
    private var mHasStateIndicator = false
    private var mUnCheckedDrawable: Int = 0
    private var mCheckedDrawable: Int = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // CompoundButton toggles its checked state on click, so this lets taps drive setChecked.
        isClickable = true
    }

    fun showStateIndicator(
        unCheckedDrawableRes: Int,
        checkedDrawableRes: Int
    ): CheckedTextView {
        mUnCheckedDrawable = unCheckedDrawableRes
        mCheckedDrawable = checkedDrawableRes
        updateStateIndicator()
        mHasStateIndicator = true

        return this
    }

    fun useDefaultStateIndicator(): CheckedTextView {
        // Uses the down arrow while unchecked and the up arrow while checked.
        return this.showStateIndicator(R.drawable.ic_expand_down_arrow, R.drawable.ic_expand_up_arrow)
    }

    override fun setChecked(checked: Boolean) {
        // Read before super changes it, so setting the same value again neither redraws nor
        // animates.
        val oldState = isChecked
        super.setChecked(checked)

        if (oldState != checked && mHasStateIndicator) {
            updateStateIndicator()
            animateStateIndicator()
        }
    }

    private fun updateStateIndicator() {
        val drawableRes = if (isChecked) mCheckedDrawable else mUnCheckedDrawable
        val drawable: Drawable? = Res.getDrawable(drawableRes)

        drawable?.run {
            // Sets bounds of 11dp by 6dp and takes the tint from the current theme.
            setBounds(0, 0, Utils.dp2pixel(11f), Utils.dp2pixel(6f))
            setTint(Res.getThemeColor(context, R.attr.blue_black_3e4347))
        }

        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    private fun animateStateIndicator() {
        // Index 2 is the right-side compound drawable.
        val drawable = compoundDrawables[2]
        drawable?.run {
            ViewUtils.vectorDrawableStartAnim(drawable)
        }
    }
}
