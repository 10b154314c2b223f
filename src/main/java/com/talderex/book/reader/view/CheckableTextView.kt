/*
 * CompoundButton that draws its own check icon as the left compound drawable. It swaps between a
 * fixed checked drawable and a configurable unchecked one whenever the state or the icon size
 * changes. Every setChecked call redraws the icon and starts its animation. With hasExtraTouchArea
 * on, touches near the top-left corner toggle the check directly, and other touches get the normal
 * button handling.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Checkable
import android.widget.CompoundButton
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.util.ViewUtils

open class CheckableTextView : CompoundButton, Checkable {

    /**
     * Whether there is an extra touch area around the icon.
     *
     * If true, a touch inside the icon area toggles the checked state.
     */
    var hasExtraTouchArea = false
    var isCheckClick = false
    open val iconPadding: Int = 5.dp
    /**
     * Applies only to the unchecked state; null falls back to ic_v_uncheck_gray.
     */
    var uncheckIcon: Int? = null
        set(value) {
            field = value
            updateStateIndicator()
        }

    /**
     * Each setter redraws at once, so a size change shows without a state change.
     */
    var iconHeight: Int = 16.dp
        set(value) {
            field = value
            updateStateIndicator()
        }

    var iconWidth: Int = 16.dp
        set(value) {
            field = value
            updateStateIndicator()
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        isClickable = true
        // Assigning the current value routes through setChecked so the icon is drawn once at
        // construction.
        isChecked = isChecked
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        updateStateIndicator()
        animateStateIndicator()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (hasExtraTouchArea) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The hot zone is 1.5 times the icon plus both paddings on each axis. With the
                    // default 16 dp icon and a 5 dp padding it is (16+10)*1.5 = 39 dp. A touch
                    // beyond that on either axis is outside.
                    if (event.x > (iconWidth + compoundDrawablePadding * 2) * 1.5
                        || event.y > (iconHeight + compoundDrawablePadding * 2) * 1.5
                    ) {
                        isCheckClick = false
                        return super.onTouchEvent(event)
                    }

                    // The decision is remembered for ACTION_UP, and returning true claims the
                    // gesture.
                    isCheckClick = true
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    if (isCheckClick)
                        // The toggle happens on release; the event then still goes on to
                        // super.onTouchEvent.
                        isChecked = !isChecked
                }
            }
        }

        return super.onTouchEvent(event)
    }

    private fun updateStateIndicator() {
        val indicatorResId = if (isChecked) {
            R.drawable.ic_checkbox_selected
        } else {
            uncheckIcon ?: R.drawable.ic_v_uncheck_gray
        }

        val themedIcon = getThemedDrawable(indicatorResId)
        // setCompoundDrawables uses the drawable's own bounds, so the icon needs explicit bounds
        // to show at iconWidth by iconHeight.
        themedIcon?.setBounds(0, 0, iconWidth, iconHeight)

        // Kept in sync with iconPadding, which also feeds the touch-area size in onTouchEvent.
        this.compoundDrawablePadding = iconPadding
        setCompoundDrawables(themedIcon, null, null, null)
    }

    private fun animateStateIndicator() {
        // The indicator is the left compound drawable
        compoundDrawables[0]?.let(ViewUtils::vectorDrawableStartAnim)
    }

}
