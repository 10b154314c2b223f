/*
 * Draws a rounded button entirely by hand, with text or a tinted icon centred in it. onSizeChanged
 * supplies the shape rectangle, and onDraw fills it, draws the content over the fill, then
 * outlines it. Colours depend on three things: whether the drawable state is pressed or selected,
 * whether the theme is in image mode, and the app's e-ink flag. State changes, checked changes,
 * the property setters and theme-change events all trigger a redraw through invalidate. Checking
 * the button raises its elevation from 1 dp to 2 dp.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.CompoundButton

import androidx.core.graphics.drawable.toBitmap

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.grandParentNotClipChildren
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewStateUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

open class ReaderWhiteButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CompoundButton(context, attrs, defStyle), Checkable {

    /**
     * When this is unset it falls back to the button's own text, so the getter never returns null
     * and onDraw always draws some text, possibly empty.
     */
    var textStr: String? = null
        get() {
            if (field != null) {
                return field
            } else {
                return text.toString()
            }
        }
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A resource id drawn centred on top of the text, tinted with the same colour as the text.
     */
    var iconRes: Int? = null
        set(value) {
            field = value
            invalidate()
        }
    var bounds: RectF = RectF()

    /**
     * The setter treats its input as dp and stores pixels, so assigning 13 stores dip(13); the
     * default is already in pixels.
     */
    var fontSize = dip(13f).toFloat()
        set(value) {
            field = context.dip(value).toFloat()
        }

    private var radius = DEFAULT_CORNER_RADIUS
    /**
     * This stays null until the first size change, and until then onDraw skips the background fill
     * and the border.
     */
    private var rectF: RectF? = null

    companion object {
        /**
         * These resource choices are read from the e-ink flag only once, when the companion object
         * is initialised, and are not re-read per draw.
         */
        private val PRESSED_BACKGROUND_COLOR_RES = if (!App.get().isEInkManufactur) R.array.reader_color_array_blue_5_press else R.array.reader_color_array_black_eink
        private val NORMAL_BACKGROUND_COLOR_RES = if (!App.get().isEInkManufactur) R.array.reader_color_array_white else R.array.reader_color_array_white_eink
        private val STROKE_COLOR_RES = if (!App.get().isEInkManufactur) R.array.reader_color_array_blue_black_50 else R.array.reader_color_array_black_eink
        private val FONT_COLOR_RES_NORMAL = if (!App.get().isEInkManufactur) R.array.theme_gray_black_333333 else R.array.reader_color_array_black_eink
        private val FONT_COLOR_RES_CHECKED = if (!App.get().isEInkManufactur) R.array.theme_gray_black_333333 else R.array.reader_color_array_white_eink
        private val DEFAULT_CORNER_RADIUS = Res.getDimensionPixelSize(R.dimen.btn_round_corner_radius).toFloat()
    }

    init {
        eventAwareHere()
        isClickable = true
        gravity = Gravity.CENTER
        // The shadow uses the same corner radius that onDraw uses for the background and border,
        // so their outlines match.
        applyShadow(radius.toInt(), clipToOutline = false)
        grandParentNotClipChildren()
    }


    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    /**
     * The elevation is set before the redraw so the shadow depth reflects the new checked state.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        if (checked) {
            applyElevation(Utils.dp2pixel(2f))
        } else {
            applyElevation(Utils.dp2pixel(1f))
        }

        invalidate()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val paint = PaintUtils.obtainPaint()
        val blackFontPaint = PaintUtils.obtainPaint()
        val strokePaint = PaintUtils.obtainPaint()

        paint.isAntiAlias = true
        blackFontPaint.isAntiAlias = true
        blackFontPaint.textSize = fontSize

        // Pressed or selected buttons get the dark fill and others the light one. In image mode,
        // non-e-ink devices take the colour from the dynamic theme, while e-ink uses fixed black
        // or white.
        paint.color = if (ViewStateUtils.isSelectedOrPressed(drawableState)) {
            if (Theme.isImageMode()) {
                if (!App.get().isEInkManufactur) {
                    Theme.getReaderBackgroundDynamicDarkColor()
                } else {
                    Res.getReaderColor(R.array.reader_color_array_black_eink)
                }
            } else {
                Res.getReaderColor(PRESSED_BACKGROUND_COLOR_RES)
            }
        } else {
            if (Theme.isImageMode()) {
                if (!App.get().isEInkManufactur) {
                    Theme.getReaderBackgroundDynamicLightColor()
                } else {
                    Res.getReaderColor(R.array.reader_color_array_white_eink)
                }
            } else {
                Res.getReaderColor(NORMAL_BACKGROUND_COLOR_RES)
            }
        }
        // FILL_AND_STROKE makes the fill paint cover the same rounded outline that the border is
        // stroked on.
        paint.style = Paint.Style.FILL_AND_STROKE

        rectF?.let {
            canvas.drawRoundRect(it, radius, radius, paint)
        }

        // The text and the icon tint share this colour, so the content contrasts with the pressed
        // or normal fill.
        val fontColorRes = if (ViewStateUtils.isSelectedOrPressed(drawableState)) {
            FONT_COLOR_RES_CHECKED
        } else {
            FONT_COLOR_RES_NORMAL
        }

        textStr?.let {
            blackFontPaint.color = Res.getReaderColor(fontColorRes)
            CanvasUtils.drawTextCenteredOnPoint(canvas, blackFontPaint, width / 2f, height / 2f, it)
        }

        iconRes?.let {
            val icon = Res.getReaderDrawableWithTint(it, fontColorRes) ?: return
            val bitmap = icon.toBitmap() ?: return
            CanvasUtils.drawBitmapCenteredOnPoint(canvas, bitmap, blackFontPaint, width / 2f, height / 2f)
        }

        // Under the black reader theme on non-e-ink devices, a pressed or selected button is drawn
        // without a border.
        if (!App.get().isEInkManufactur && Theme.isReaderBlack() && ViewStateUtils.isSelectedOrPressed(drawableState)) {
            // hide stroke
        } else {
            strokePaint.style = Paint.Style.STROKE
            // The border is 0.5 dp wide normally and 1 dp on e-ink devices.
            strokePaint.strokeWidth = if (!App.get().isEInkManufactur) Utils.dp2pixel(0.5f).toFloat() else 1.dpF
            strokePaint.color = Res.getReaderColor(STROKE_COLOR_RES)
            rectF?.let {
                canvas.drawRoundRect(it, radius, radius, strokePaint)
            }
        }

        // The three paints were obtained from PaintUtils at the start of onDraw and are handed
        // back to it here.
        PaintUtils.recyclePaint(paint)
        PaintUtils.recyclePaint(blackFontPaint)
        PaintUtils.recyclePaint(strokePaint)
    }

    /**
     * MAIN thread mode is used because invalidate must run on the UI thread. The redraw picks up
     * the new theme's colours, which onDraw reads afresh on every pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        invalidate()
    }
}
