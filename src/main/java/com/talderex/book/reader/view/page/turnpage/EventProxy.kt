/*
 * Contract for reporting a running animation and handling forwarded item touches.
 */
package com.talderex.book.reader.view.page.turnpage

import android.view.MotionEvent

internal interface EventProxy {

    fun animRunning(): Boolean
    fun onItemViewTouchEvent(event: MotionEvent): Boolean
}
