package com.talderex.book.reader.lib.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.talderex.book.reader.R

/**
 * A lock toggle: selected means locked (private). A click flips the lock before the click listener
 * runs, so the listener reads the new state; statusChangeChecker may refuse any change and
 * unlockChecker may refuse unlocking (e.g. to ask the user to log in first).
 */
class LockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    interface UnlockChecker {
        fun canUnlock(): Boolean
    }

    interface StatusChangeChecker {
        fun canChangeStatus(): Boolean
    }

    var unlockChecker: UnlockChecker? = null
    var statusChangeChecker: StatusChangeChecker? = null

    var isLocked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    init {
        setImageDrawable(StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, R.drawable.ic_locking))
            addState(intArrayOf(), ContextCompat.getDrawable(context, R.drawable.ic_unlock))
        })
    }

    override fun performClick(): Boolean {
        if (statusChangeChecker?.canChangeStatus() == false) return false
        if (isLocked && unlockChecker?.canUnlock() == false) return false
        isSelected = !isSelected
        return super.performClick()
    }
}
