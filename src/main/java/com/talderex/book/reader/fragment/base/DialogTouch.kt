/*
 * Wraps a single MotionEvent as the payload of a data class.
 */
package com.talderex.book.reader.fragment.base

import android.view.MotionEvent

data class DialogTouch(val event: MotionEvent)
