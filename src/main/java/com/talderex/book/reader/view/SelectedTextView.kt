/*
 * Draws a clickable, checkable chip by hand: onDraw paints a rounded rectangle and centred text in
 * one of two colour schemes depending on isChecked. onSizeChanged supplies the rectangle that
 * onDraw fills, so drawing relies on a size having been set first. setChecked refreshes the
 * elevation and redraws. The fluent setters return the view so calls can be chained.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.ArrayRes

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

/**
 * Once checked, a click does not uncheck it; only setChecked(false) from code returns it to the
 * unchecked scheme.
 */
class SelectedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CompoundButton(context, attrs, defStyle), Checkable {
    var bounds = RectF()
    var textStr: String = ""
        /**
         * Any change to the label triggers a redraw, because the text is painted in onDraw rather
         * than through the button's own text.
         */
        set (value) {
            field = value
            invalidate()
        }
    var fontSize: Float = context.dip(14f).toFloat()
        /**
         * The assigned value is taken as dp and stored as pixels, so setting 14f stores dip(14),
         * and writing the read value back would convert it a second time.
         */
        set (value) {
            field = context.dip(value).toFloat()
        }
    var fontColorRes = R.array.widget_text_blue_invert
    var backgroundColorRes = R.color.blue_n
    @ArrayRes
    val inverseBackgroundColorRes = R.array.theme_white_ffffff
    private val DEFAULT_CORNER_RADIUS = Res.getDimensionPixelSize(R.dimen.btn_round_corner_radius).toFloat()
    /**
     * Assigned only in onSizeChanged; onDraw before the first size change would throw because it
     * is uninitialised.
     */
    private lateinit var rectF: RectF
    var backgroundHeight = 0.0f

    init {
        isClickable = true
        gravity = Gravity.CENTER
        setElevation()
        backgroundResource = R.drawable.bg_transparent_round_corner_4
    }

    @SuppressLint("NewApi")
    private fun setElevation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        if (isChecked) {
            elevation = Utils.dp2pixel(3f).toFloat()
        } else {
            elevation = Utils.dp2pixel(3f).toFloat()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor = Res.getColor(R.color.half_alpha_black)
                outlineSpotShadowColor = Res.getColor(R.color.half_alpha_black)
            }
        }
    }

    fun setSelectedBackground(res: Int): SelectedTextView {
        backgroundColorRes = res
        return this
    }


    fun setBackgroundHeight(h: Float): SelectedTextView {
        backgroundHeight = h
        return this
    }

    /**
     * Elevation and the colour scheme both depend on isChecked, so both are refreshed after the
     * state changes.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setElevation()
        invalidate()
    }

    /**
     * Returning true without calling super skips CompoundButton's toggle and click listeners, so a
     * checked view stays checked.
     */
    override fun performClick(): Boolean {
        if (isChecked) {
            return true
        } else {
            return super.performClick()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    /**
     * Both paints come from a shared pool and are returned at the end, so every path through this
     * method must keep the obtain and recycle calls paired.
     */
    override fun onDraw(canvas: Canvas) {
        val bgPaint = PaintUtils.obtainPaint()
        val textPaint = PaintUtils.obtainPaint()

        bgPaint.isAntiAlias = true
        textPaint.isAntiAlias = true

        textPaint.textSize = fontSize

        // Checked uses the selected background with white text; unchecked uses the inverse
        // background with fontColorRes, both read through the reader colour lookup.
        if (isChecked) {
            bgPaint.color = Res.getColor(backgroundColorRes)
            bgPaint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawRoundRect(rectF, DEFAULT_CORNER_RADIUS, DEFAULT_CORNER_RADIUS, bgPaint)
            textPaint.color = Res.getColor(R.color.white)

        } else {
            bgPaint.color = Res.getReaderColor(inverseBackgroundColorRes)
            bgPaint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawRoundRect(rectF, DEFAULT_CORNER_RADIUS, DEFAULT_CORNER_RADIUS, bgPaint)
            textPaint.color = Res.getReaderColor(fontColorRes)
        }

        CanvasUtils.drawTextCenteredOnPoint(canvas, textPaint, width / 2f, height / 2f, textStr)
        setTextColorArrayInReader(this, fontColorRes)

        PaintUtils.recyclePaint(bgPaint)
        PaintUtils.recyclePaint(textPaint)

        // super.onDraw runs last, so anything the button draws itself appears above the custom
        // background and text.
        super.onDraw(canvas)
    }
}
