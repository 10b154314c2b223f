/*
 * Immutable value carrying whether night shift mode is enabled.
 */
package com.talderex.book.reader.fragment

data class NightShiftMode(val enable: Boolean)
