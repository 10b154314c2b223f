package com.talderex.book.reader.view.page.turnpage

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * The stand-in drawn over the list of pages while a page turns: it shows the turn animation
 * ([IAnimationEffecter]) and is empty otherwise.
 */
class PuppetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var animationEffecter: IAnimationEffecter? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        animationEffecter?.onViewSizeChanged(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        animationEffecter?.takeIf { it.animInEffect() }?.draw(canvas)
    }
}
