package com.talderex.book.reader.view.page.turnpage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The paper a page is printed on: it hosts the page-turn animation ([IAnimationEffecter]), handing
 * it its lifecycle, size, touches, scrolling and drawing, and prints the page into a bitmap for it.
 */
class PaperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var animationEffecter: IAnimationEffecter? = null
        set(value) {
            field = value
            if (value != null && isAttachedToWindow) value.onViewAttachedToWindow()
            invalidate()
        }

    /** A page turn is being animated. */
    val isAnimRunning: Boolean
        get() = animationEffecter?.animInEffect() == true

    /** Prints the page (the paper's views, without the animation) into the bitmap. */
    fun drawViewScreenShotToBitmap(bitmap: Bitmap) {
        super.dispatchDraw(Canvas(bitmap))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationEffecter?.onViewAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        animationEffecter?.onViewDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        animationEffecter?.onViewSizeChanged(w, h)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        animationEffecter?.let {
            it.handlerEvent(ev)
            if (it.animInEffect()) return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun computeScroll() {
        super.computeScroll()
        animationEffecter?.onScroll()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val effecter = animationEffecter
        if (effecter != null && effecter.animInEffect()) effecter.draw(canvas) else super.dispatchDraw(canvas)
    }
}
