package com.talderex.book.reader.util

/**
 * Reads a view's or drawable's state set.
 */
object ViewStateUtils {
    private fun has(states: IntArray?, state: Int) = states != null && states.contains(state)

    @JvmStatic
    fun isPressed(states: IntArray?): Boolean = has(states, android.R.attr.state_pressed)

    @JvmStatic
    fun isSelectedOrPressed(states: IntArray?): Boolean =
        has(states, android.R.attr.state_selected) || has(states, android.R.attr.state_pressed) || has(states, android.R.attr.state_checked)

    /**
     * A state set that does not list state_enabled is a disabled one.
     */
    @JvmStatic
    fun isDisabled(states: IntArray?): Boolean = states != null && !states.contains(android.R.attr.state_enabled)
}
