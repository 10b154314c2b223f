/*
 * Draws a rounded-rectangle background whose fill colour follows view state, with an optional drop
 * shadow under it and an optional border inset inside the bounds. onStateChange swaps the fill
 * colour between the normal, pressed and disabled colours, and draw reads that colour together
 * with the stroke and radius fields. The chained setters configure the drawable, and the create
 * factory fills them from the ThemedBackground attributes of a layout. getOutline gives views a
 * matching rounded outline for elevation.
 */
package com.talderex.book.reader.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewStateUtils

/**
 * backgroundColor is kept so onStateChange can restore it after a pressed or disabled state ends.
 */
open class ThemedRoundCornerColorDrawable @JvmOverloads constructor(private val context: Context,
                                                               @ColorInt private val backgroundColor: Int = Res.getThemeColor(context, R.attr.blue5_f8f9f9))
    : ColorDrawable(backgroundColor) {

    private var mStrokeEnabled: Boolean = false
    private var mStrokeColor: ColorStateList? = null
    private var mStrokeWidth: Int = 0
    private var mRadius: Int = 0
    @ColorInt
    private var colorPressed: Int = 0
    @ColorInt
    private var colorDisabled: Int = 0
    private var enableShadow: Boolean = false

    /**
     * Defaults are no border, width 0, square corners and shadow on, with the stroke, pressed and
     * disabled colours taken from theme attributes of the given context.
     */
    init {
        mStrokeEnabled = false
        mStrokeWidth = DEFAULT_STROKE_WIDTH

        // default color
        mStrokeColor = ColorStateList.valueOf(Res.getThemeColor(context, DEFAULT_STROKE_COLOR_RES))

        mRadius = DEFAULT_CORNER_RADIUS

        // default color for disabled or pressed states
        colorPressed = Res.getThemeColor(context, DEFAULT_COLOR_PRESSED)
        colorDisabled = Res.getThemeColor(context, DEFAULT_COLOR_DISABLED)

        enableShadow = true

        setStrokeEnabled(mStrokeEnabled)
        setStrokeColor(mStrokeColor)
        setStrokeWidth(mStrokeWidth)
        setCornerRadius(mRadius)
        setPressedColor(colorPressed)
        setDisabledColor(colorDisabled)
    }

    fun setStrokeEnabled(strokeEnabled: Boolean): ThemedRoundCornerColorDrawable {
        this.mStrokeEnabled = strokeEnabled
        return this
    }

    /**
     * When the stroke is enabled, draw dereferences this value with !!, so it must be non-null by
     * then.
     */
    fun setStrokeColor(@ColorInt color: ColorStateList?): ThemedRoundCornerColorDrawable {
        this.mStrokeColor = color
        return this
    }

    fun setStrokeWidth(@Px widthPixel: Int): ThemedRoundCornerColorDrawable {
        this.mStrokeWidth = widthPixel
        return this
    }

    fun setCornerRadius(@Px radius: Int): ThemedRoundCornerColorDrawable {
        this.mRadius = radius
        return this
    }

    /**
     * The value is assigned straight to the fill colour in onStateChange, so it is used as a
     * colour int.
     */
    fun setPressedColor(@ColorRes @ColorInt color: Int): ThemedRoundCornerColorDrawable {
        this.colorPressed = color
        return this
    }

    fun setDisabledColor(@ColorRes @ColorInt color: Int): ThemedRoundCornerColorDrawable {
        this.colorDisabled = color
        return this
    }

    fun enableShadow(enable: Boolean): ThemedRoundCornerColorDrawable {
        this.enableShadow = enable
        return this
    }

    /**
     * The shadow is drawn first so that the fill covers it, leaving only the offset, blurred edge
     * visible.
     */
    override fun draw(canvas: Canvas) {
        if (enableShadow) {
            drawShadow(canvas)
        }

        val height = bounds.height()
        val width = bounds.width()

        val paint = PaintUtils.obtainPaint()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // draw fill color
        paint.color = color
        // color is the value last set by onStateChange, not necessarily backgroundColor.
        canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
        // draw border
        if (mStrokeEnabled) {
            val strokePaint = PaintUtils.obtainPaint()
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = mStrokeWidth.toFloat()
            // The border colour is picked from the drawable's current state, falling back to the
            // list's default colour.
            strokePaint.color = mStrokeColor!!.getColorForState(state, mStrokeColor!!.defaultColor)

            // For width 4 the inset is 2, so the outer stroke edge lands on the bounds; a width of
            // 0 draws a hairline, and it is inset by 1.
            val compensation = if (mStrokeWidth > 0) mStrokeWidth * 0.5f else 1f
            // NOTICE
            // STROKE would be the center for rect, so its edge would grow outside [mStrokeWidth * 0.5f]
            // to avoid this, inset the stroke
            rect.inset(compensation, compensation)
            canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), strokePaint)
            PaintUtils.recyclePaint(strokePaint)
        }
        PaintUtils.recyclePaint(paint)
    }

    /**
     * Fills the same rounded rectangle with a translucent grey carrying a shadow layer blurred 2
     * dp and offset 0.8 dp right and down.
     */
    private fun drawShadow(canvas: Canvas?) {
        val height = bounds.height()
        val width = bounds.width()

        val paint = PaintUtils.obtainPaint()
        paint.setShadowLayer(2.0f.dp, 0.8f.dp, 0.8f.dp, Res.getColor(R.color.gray_black_105_alpha_10))
        paint.color = Res.getColor(R.color.gray_black_105_alpha_10)
        paint.style = Paint.Style.FILL
        if (canvas != null) {
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), mRadius.toFloat(), mRadius.toFloat(), paint)
        }
        // Removed before the paint goes back to PaintUtils.
        paint.clearShadowLayer()
        PaintUtils.recyclePaint(paint)
    }

    /**
     * Selected or pressed is checked first, so a state that is both pressed and disabled gets the
     * pressed colour; only in other states is the result left to ColorDrawable.
     */
    override fun onStateChange(states: IntArray): Boolean {
        if (ViewStateUtils.isSelectedOrPressed(states)) {
            color = colorPressed
            return true
        } else if (ViewStateUtils.isDisabled(states)) {
            color = colorDisabled
            return true
        }

        color = backgroundColor
        return super.onStateChange(states)
    }

    // for elevation
    override fun getOutline(outline: Outline) {
        super.getOutline(outline)
        val bounds = bounds
        val radius: Float
        if (mRadius > 0) {
            // The radius is capped at half the shorter side; for radius 40 and bounds 60x30 the
            // outline radius is 15.
            radius = Math.min(mRadius.toFloat(), Math.min(bounds.width(), bounds.height()) * 0.5f)
        } else {
            radius = 0f
        }
        outline.setRoundRect(bounds, radius)
    }

    /**
     * Rounded corners and the shadow leave pixels partly transparent, so the drawable is never
     * reported as opaque.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returning true makes views pass state changes to onStateChange.
     */
    override fun isStateful(): Boolean {
        return true
    }

    companion object {
        @ColorRes
        private val DEFAULT_COLOR_DISABLED = R.attr.gray_black50_777777
        @ColorRes
        private val DEFAULT_COLOR_PRESSED = R.attr.blue10_EFF2F3
        private val DEFAULT_CORNER_RADIUS = 0

        @ColorRes
        private val DEFAULT_STROKE_COLOR_RES = R.attr.gray50_dddddd
        private val DEFAULT_STROKE_WIDTH = 0

        /**
         * Returns null, and recycles the typed array, unless backgroundColorDefined is true;
         * otherwise every attribute that is not set falls back to the passed default colour or to
         * the class defaults, and the array is recycled after the chain is built.
         */
        @JvmStatic
        fun create(
            context: Context,
            attributeSet: AttributeSet?,
            @ColorInt defaultColor: Int,
            defaultStyleAttr: Int
        ): ThemedRoundCornerColorDrawable? =
                context.obtainStyledAttributes(attributeSet, R.styleable.ThemedBackground, defaultStyleAttr, 0).let {
                    val hasDefinedBackground = it.getBoolean(R.styleable.ThemedBackground_backgroundColorDefined, false)
                    if (hasDefinedBackground) {
                        ThemedRoundCornerColorDrawable(context, it.getColor(R.styleable.ThemedBackground_bgColor, defaultColor))
                                .setStrokeEnabled(it.getBoolean(R.styleable.ThemedBackground_strokeEnable, false))
                                .enableShadow(it.getBoolean(R.styleable.ThemedBackground_enableShadow, true))
                                .setStrokeColor(it.getColorStateList(R.styleable.ThemedBackground_strokeColor)
                                        ?: ColorStateList.valueOf(Res.getThemeColor(context, DEFAULT_STROKE_COLOR_RES)))
                                .setStrokeWidth(it.getDimensionPixelSize(R.styleable.ThemedBackground_strokeWidth, DEFAULT_STROKE_WIDTH))
                                .setCornerRadius(it.getDimensionPixelSize(R.styleable.ThemedBackground_roundCornerRadius, DEFAULT_CORNER_RADIUS))
                                .setPressedColor(it.getColor(R.styleable.ThemedBackground_bgColorPressed, Res.getThemeColor(context, DEFAULT_COLOR_PRESSED)))
                                .setDisabledColor(it.getColor(R.styleable.ThemedBackground_bgColorDisabled, Res.getThemeColor(context, DEFAULT_COLOR_DISABLED)))
                                .also { _ -> it.recycle() }
                    } else {
                        it.recycle()
                        null
                    }
                }
    }
}
