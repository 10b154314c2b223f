/*
 * Adapts three listener interfaces to Kotlin lambdas. BaseTextWatcher forwards only the text after
 * each change and leaves the other two callbacks empty; because the class is open, a subclass may
 * override them. The two underscore classes keep one optional block per callback. Each setter
 * overload stores a block and replaces any earlier one, and the matching override runs it, doing
 * nothing while none is set.
 */
package com.talderex.book.reader.libs

import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import com.google.android.material.tabs.TabLayout

/**
 * A TextWatcher that hands the text to afterTextChanged after each change.
 */
open class BaseTextWatcher(private val afterTextChanged: (Editable) -> Unit = {}) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is dropped, so the block never receives null.
        if (s != null) {
            afterTextChanged.invoke(s)
        }
    }
}

/**
 * An AnimationListener set up block by block: `_AnimationListener().apply { onAnimationEnd { } }`.
 */
class _AnimationListener : Animation.AnimationListener {
    /**
     * Null until the matching setter runs, and only one block per event is kept.
     */
    private var start: ((Animation?) -> Unit)? = null
    private var end: ((Animation?) -> Unit)? = null
    private var repeat: ((Animation?) -> Unit)? = null

    override fun onAnimationStart(animation: Animation?) {
        start?.invoke(animation)
    }

    /**
     * This has the same name as the callback. Passing a lambda picks this overload, which stores
     * the block rather than running it.
     */
    fun onAnimationStart(listener: (Animation?) -> Unit) {
        start = listener
    }

    override fun onAnimationEnd(animation: Animation?) {
        end?.invoke(animation)
    }

    fun onAnimationEnd(listener: (Animation?) -> Unit) {
        end = listener
    }

    override fun onAnimationRepeat(animation: Animation?) {
        repeat?.invoke(animation)
    }

    fun onAnimationRepeat(listener: (Animation?) -> Unit) {
        repeat = listener
    }
}

/**
 * A TabLayout listener set up block by block, like _AnimationListener.
 */
class _OnTabSelectedListener : TabLayout.OnTabSelectedListener {
    /**
     * Like the animation slots: one block each, null until set.
     */
    private var selected: ((TabLayout.Tab?) -> Unit)? = null
    private var unselected: ((TabLayout.Tab?) -> Unit)? = null
    private var reselected: ((TabLayout.Tab?) -> Unit)? = null

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selected?.invoke(tab)
    }

    fun onTabSelected(listener: (TabLayout.Tab?) -> Unit) {
        selected = listener
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        unselected?.invoke(tab)
    }

    fun onTabUnselected(listener: (TabLayout.Tab?) -> Unit) {
        unselected = listener
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        reselected?.invoke(tab)
    }

    fun onTabReselected(listener: (TabLayout.Tab?) -> Unit) {
        reselected = listener
    }
}
