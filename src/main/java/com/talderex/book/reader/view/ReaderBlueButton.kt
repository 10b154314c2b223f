/*
 * Draws a rounded button whose colors follow its state, all in onDraw: a filled round rect for the
 * pressed/selected, disabled or normal state, centered text, and on e-ink devices an outline
 * whenever the button is not pressed or selected. Colors come from Res.getReaderColor using
 * resource ids the companion picks once, so the e-ink choice is fixed for the process.
 * drawableStateChanged and color theme events only invalidate, and onSizeChanged supplies the rect
 * that onDraw fills. The text comes from setTextStr and falls back to the CompoundButton's own
 * text.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.CompoundButton
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.grandParentNotClipChildren
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewStateUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

open class ReaderBlueButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CompoundButton(
        context, attrs, defStyle
    ), Checkable {

    companion object {
        /**
         * These values are computed once, when the class is first initialized, so the e-ink check
         * and the corner dimension are not read again.
         */
        private val PRESSED_BACKGROUND_COLOR_RES =
            if (!App.get().isEInkManufactur) R.array.theme_blue_110 else R.array.reader_color_array_black_eink
        private val NORMAL_BACKGROUND_COLOR_RES =
            if (!App.get().isEInkManufactur) R.array.blue_n_arr else R.array.reader_color_array_white_eink
        private val DISABLED_BACKGROUND_COLOR_RES = R.array.theme_gray50_dddddd
        private val DISABLED_TEXT_COLOR_RES = R.array.theme_gray_a6a6a6
        private val FONT_COLOR_RES_CHECKED =
            if (!App.get().isEInkManufactur) R.color.white else R.array.reader_color_array_white_eink
        private val FONT_COLOR_RES_NORMAL =
            if (!App.get().isEInkManufactur) R.array.white_arr else R.array.reader_color_array_black_eink
        private val DEFAULT_CORNER_RADIUS = Res.getDimensionPixelSize(R.dimen.btn_round_corner_radius).toFloat()
        private val EINK_STROKE_COLOR_RES = R.array.reader_color_array_black_eink
    }

    private var textStr: CharSequence? = null

    /**
     * Passed to applyShadow in init, so a later change affects the drawn corners but not the
     * shadow.
     */
    var radius = DEFAULT_CORNER_RADIUS
    var bounds = RectF()
    /**
     * The setter takes dp and stores pixels, so assigning 13f stores dip(13); the initial value is
     * already in pixels.
     */
    var fontSize: Float = dip(13f).toFloat()
        set(value) {
            field = dip(value).toFloat()
        }
    /**
     * Null until the first onSizeChanged, so a draw before layout paints no fill or outline.
     */
    private var rectF: RectF? = null

    init {
        eventAwareHere()
        isClickable = true
        gravity = Gravity.CENTER
        applyShadow(radius.toInt(), clipToOutline = false)
        grandParentNotClipChildren()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Needed because state colors are resolved in onDraw and not by a state-list drawable.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // Paints are taken from PaintUtils on each draw and recycled at the end, so none is kept
        // between frames.
        val bgPaint = PaintUtils.obtainPaint()
        val buffPaint = PaintUtils.obtainPaint()
        val strokePaint = PaintUtils.obtainPaint()

        bgPaint.apply {
            isAntiAlias = true
        }
        buffPaint.apply {
            isAntiAlias = true
            textSize = fontSize
        }

        // Pressed/selected is tested before disabled here, so a disabled but selected button gets
        // the pressed fill, while the text check below tests disabled first and stays gray.
        bgPaint.color = when {
            ViewStateUtils.isSelectedOrPressed(drawableState) -> Res.getReaderColor(PRESSED_BACKGROUND_COLOR_RES)
            !isEnabled -> Res.getReaderColor(DISABLED_BACKGROUND_COLOR_RES)
            else -> Res.getReaderColor(NORMAL_BACKGROUND_COLOR_RES)
        }
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        rectF?.let {
            canvas.drawRoundRect(it, radius, radius, bgPaint)
        }

        val text = getTextStr()
        text?.let {
            buffPaint.color = when {
                !isEnabled -> Res.getReaderColor(DISABLED_TEXT_COLOR_RES)
                ViewStateUtils.isSelectedOrPressed(drawableState) -> Res.getReaderColor(FONT_COLOR_RES_CHECKED)
                else -> Res.getReaderColor(FONT_COLOR_RES_NORMAL)
            }
            // Centered on the view's midpoint, for example (60, 20) in a 120×40 view.
            CanvasUtils.drawTextCenteredOnPoint(canvas, buffPaint, width / 2.0f, height / 2.0f, text)
        }
        // The 1 dp outline is drawn after the fill and text, and only in the normal or disabled
        // look.
        if (App.get().isEInkManufactur && !ViewStateUtils.isSelectedOrPressed(drawableState)) {
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = 1.dpF
            strokePaint.color = Res.getReaderColor(EINK_STROKE_COLOR_RES)
            rectF?.let {
                canvas.drawRoundRect(it, radius, radius, strokePaint)
            }
        }

        PaintUtils.recyclePaint(strokePaint)
        PaintUtils.recyclePaint(bgPaint)
        PaintUtils.recyclePaint(buffPaint)
    }

    fun setTextStr(textStr: CharSequence?) {
        this.textStr = textStr
        invalidate()
    }

    fun getTextStr(): CharSequence? {
        // When textStr is null, the button's own text is used as a String.
        return textStr ?: text.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        invalidate()
    }
}
