/*
 * An image view that draws one extra drawable over its normal content, stretched to the view's
 * full size. A foreground set from the layout attribute or in code is attached with this view as
 * its callback and given the current drawable state. Later state changes, size changes and drawing
 * are forwarded to it, so it animates, reacts to pressed or other states and stays on top of the
 * image.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

class ForegroundImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : AppCompatImageView(context, attrs, defStyle) {

    private var foregroundDrawable: Drawable? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ForegroundImageView)

            typedArray.getDrawable(R.styleable.ForegroundImageView_foreground_drawable)?.let { foregroundDrawable ->
                this.setForegroundDrawable(foregroundDrawable)
            }

            typedArray.recycle()
        }
    }

    fun setForegroundResource(@DrawableRes drawableRes: Int) {
        val drawable = Res.getDrawable(drawableRes)
        if (drawable != null) {
            setForegroundDrawable(drawable)
        }
    }

    /**
     * Setting the same drawable again returns early, so it is not detached and reattached.
     */
    fun setForegroundDrawable(drawable: Drawable) {
        if (foregroundDrawable == drawable) {
            return
        }

        // Detaching the old drawable stops it from invalidating or scheduling frames on this view
        // after replacement.
        foregroundDrawable?.callback = null
        foregroundDrawable?.let { unscheduleDrawable(it) }

        foregroundDrawable = drawable

        drawable.callback = this
        drawable.state = drawableState

        // requestLayout leads to onMeasure, which sets the new drawable's bounds to the measured
        // size.
        requestLayout()
        invalidate()
    }

    override fun verifyDrawable(dr: Drawable): Boolean {
        // Without this, invalidations and animation frames from the foreground drawable would be
        // ignored by the view.
        return super.verifyDrawable(dr) || dr == foregroundDrawable
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()

        foregroundDrawable?.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val foregroundDrawable = foregroundDrawable
        if (foregroundDrawable?.isStateful == true) {
            foregroundDrawable.state = drawableState
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        foregroundDrawable?.let {
            // Bounds are set here and again in onSizeChanged, so the drawable covers the view
            // whether a new drawable or a new size comes first.
            it.setBounds(0, 0, measuredWidth, measuredHeight)
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        foregroundDrawable?.let {
            it.setBounds(0, 0, w, h)
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Drawn after super.draw, so it appears above the image.
        foregroundDrawable?.draw(canvas)
    }
}
