/*
 * Base button for the colored variants. It adds a checked state that drawable selectors can match
 * and drops elevation to zero while disabled. setChecked stores the flag and refreshes drawable
 * state, which calls onCreateDrawableState to merge state_checked in. Every drawable-state change
 * then runs drawableStateChanged, which reapplies the elevation rule.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton
import com.talderex.book.reader.R

open class Button @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr), Checkable {
    private var mChecked = false
    /**
     * Captured after the superclass constructor has applied the style, so it holds the styled
     * elevation, which is restored when the button is enabled again.
     */
    private var oldElevation = elevation

    init {
        initElevation()
        // android:checked is read as the initial checked flag, with a default of false.
        context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).apply {
            setChecked(getBoolean(R.styleable.Button_android_checked, false))
            recycle()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Enabling or disabling changes drawable state, so elevation follows isEnabled without
        // overriding setEnabled.
        initElevation()
    }

    private fun initElevation() {
        elevation = if (isEnabled) {
            oldElevation
        } else {
            0f
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the checked state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun toggle() {
        setChecked(!mChecked)
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again skips refreshDrawableState, avoiding needless drawable
        // work.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    companion object {
        /**
         * The single state merged into the drawable state while checked.
         */
        val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
