/*
 * Contract for a page-turn effect that receives attach, detach, size, touch and scroll callbacks,
 * reports whether it is animating, and draws itself.
 */
package com.talderex.book.reader.view.page.turnpage

import android.graphics.Canvas
import android.view.MotionEvent

interface IAnimationEffecter {

    fun onViewAttachedToWindow()

    fun onViewDetachedFromWindow()

    fun onViewSizeChanged(vWidth: Int, vHeight: Int)

    fun animInEffect(): Boolean

    fun handlerEvent(event: MotionEvent)

    fun onScroll()

    fun draw(canvas: Canvas)
}
