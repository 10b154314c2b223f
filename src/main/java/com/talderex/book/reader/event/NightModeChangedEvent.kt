/*
 * Carries the night-mode setting as one enabled flag.
 */
package com.talderex.book.reader.event

data class NightModeChangedEvent(val enabled: Boolean)
