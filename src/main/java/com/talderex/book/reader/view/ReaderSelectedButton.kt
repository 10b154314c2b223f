/*
 * Draws a rounded, checkable button entirely in onDraw. The fill, text colour and border are
 * chosen from the pressed, checked and theme state, and the text and an optional icon are centred
 * in the view. Colour resources are fixed once in the companion object according to whether the
 * app runs on an e-ink device. The corner radius is shared by the shadow outline and the drawn
 * rectangles. Checking raises the elevation and redraws, and a checked button ignores clicks, so
 * it is unchecked only through setChecked. The view redraws on drawable-state changes, checked
 * changes and reader colour theme events.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.Checkable

import androidx.core.graphics.drawable.toBitmap

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.grandParentNotClipChildren
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewStateUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

open class ReaderSelectedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CompoundButton(context, attrs, defStyle), Checkable {

    /**
     * When set, an icon from this resource is tinted with the current font colour and drawn at the
     * centre, over the text.
     */
    var iconRes: Int? = null

        set(res) {
            field = res
            invalidate()
        }

    /**
     * The setter stores pixels: assigning 13f keeps dip(13) pixels, which onDraw uses directly as
     * the text size. Reading the property returns that pixel value, so assigning it back would
     * convert it a second time.
     */
    var fontSize: Float = 13f
        set(sp) {
            field = dip(sp).toFloat()
        }


    /**
     * Falls back to the CompoundButton's own text when no string was assigned. Setting it redraws
     * because the label is painted in onDraw.
     */
    var textStr: String? = null
        get() = field ?: this.text.toString()

        set(str) {
            field = str
            invalidate()
        }

    var bounds = RectF()
    /**
     * Full-size rectangle for the background and the border. It is null until the first
     * onSizeChanged, and onDraw skips both shapes while it is null.
     */
    private var rectF: RectF? = null
    private var checkable: Boolean = true

    init {
        // The property initializer sets the backing field without running the setter, so this
        // assignment is what converts the default 13 to pixels.
        fontSize = 13f

        eventAwareHere(this)
        isClickable = true
        gravity = Gravity.CENTER
        // The shadow uses the same corner radius as the drawn rectangles, so the outline matches
        // the painted shape.
        applyShadow(DEFAULT_CORNER_RADIUS.toInt(), clipToOutline = false)
        grandParentNotClipChildren(this)

        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ReaderSelectedButton, defStyle, 0)
        // When checkable_button is false, the checked colours are never drawn, although the
        // checked state itself still changes.
        checkable = typedArray.getBoolean(R.styleable.ReaderSelectedButton_checkable_button, true)

        typedArray.recycle()
    }

    override fun drawableStateChanged() {
        // it's important to back to normal state after clicking.
        super.drawableStateChanged()
        // A redraw is needed because onDraw computes the pressed colours from drawableState.
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // A checked button sits at 2dp elevation and an unchecked one at 1dp; invalidate then
        // repaints the checked colours.
        if (checked) {
            applyElevation(Utils.dp2pixel(2f))
        } else {
            applyElevation(Utils.dp2pixel(1f))
        }
        invalidate()
    }

    override fun performClick(): Boolean {
        // Clicking a checked button reports the click as handled without calling super, so no
        // toggle happens and the button stays checked.
        if (isChecked) {
            return true
        }
        return super.performClick()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // All three paints come from a pool and are handed back at the end of the method.
        val mPaint = PaintUtils.obtainPaint()
        val textPaint = PaintUtils.obtainPaint()
        val paint = PaintUtils.obtainPaint()

        mPaint.isAntiAlias = true

        textPaint.isAntiAlias = true
        textPaint.textSize = fontSize

        // Fill priority is pressed or selected, then checked (only when checkable), then the
        // image-mode colour, then the normal colour. In image mode, e-ink hardware uses the e-ink
        // white instead of the dynamic light colour.
        val backgroundColor = if ( ViewStateUtils.isSelectedOrPressed(drawableState) ) {
            Res.getReaderColor(PRESSED_BACKGROUND_COLOR_RES)
        } else if (isChecked && checkable) {
            Res.getReaderColor(CHECKED_BACKGROUND_COLOR_RES)
        } else if (Theme.isImageMode()) {
            if (!App.get().isEInkManufactur) {
                Theme.getReaderBackgroundDynamicLightColor()
            } else {
                Res.getReaderColor(R.array.reader_color_array_white_eink)
            }
        } else {
            Res.getReaderColor(NORMAL_BACKGROUND_COLOR_RES)
        }

        mPaint.color = backgroundColor
        mPaint.style = Paint.Style.FILL_AND_STROKE

        if (rectF != null) {
            canvas.drawRoundRect(rectF!!, DEFAULT_CORNER_RADIUS, DEFAULT_CORNER_RADIUS, mPaint)
        }

        val fontColorRes: Int
        // Text and icon take the checked colour in the same two cases that pick the pressed or
        // checked fill, so the label contrasts with that fill.
        fontColorRes = if ( ViewStateUtils.isSelectedOrPressed(drawableState)) {
            FONT_COLOR_RES_CHECKED
        } else if (isChecked && checkable) {
            FONT_COLOR_RES_CHECKED
        } else {
            FONT_COLOR_RES_NORMAL
        }


        if (textStr != null) {
            textPaint.color = Res.getReaderColor(fontColorRes)
            CanvasUtils.drawTextCenteredOnPoint(canvas, textPaint, width / 2f, height / 2f, textStr)
        }

        if (iconRes != null) {
            // The icon is tinted with the same colour resource as the text.
            val drawable = Res.getReaderDrawableWithTint(iconRes!!, fontColorRes) ?: return
            val icon = drawable.toBitmap() ?: return
            CanvasUtils.drawBitmapCenteredOnPoint(canvas, icon, textPaint, width / 2f, height / 2f)
        }

        // On non-e-ink devices in the black reader theme, a pressed or checked button is drawn
        // without a border; every other case gets one.
        if (!App.get().isEInkManufactur && Theme.isReaderBlack()
                && (ViewStateUtils.isSelectedOrPressed(drawableState) || isChecked && checkable)) {
            // ignore stroke color for dark-mode
        } else {
            paint.style = Paint.Style.STROKE
            // The border is 0.5dp wide normally and 1dp on e-ink.
            paint.strokeWidth = if (!App.get().isEInkManufactur) Utils.dp2pixel(0.5f).toFloat() else 1.dpF
            paint.color = Res.getReaderColor(STROKE_COLOR_RES)

            if (rectF != null) {
                canvas.drawRoundRect(rectF!!, DEFAULT_CORNER_RADIUS, DEFAULT_CORNER_RADIUS, paint)
            }
        }

        PaintUtils.recyclePaint(mPaint)
        PaintUtils.recyclePaint(textPaint)
        PaintUtils.recyclePaint(paint)
    }

    /**
     * Repaints on theme changes because every colour is resolved again on each draw rather than
     * stored in the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        invalidate()
    }

    companion object {
        /**
         * Each colour resource is chosen once, when the companion is initialised, from the app's
         * e-ink flag. The pressed and checked fills resolve to the same resource on both device
         * types.
         */
        private val CHECKED_BACKGROUND_COLOR_RES = if (!App.get().isEInkManufactur) R.color.semantic_primary else R.array.reader_color_array_black_eink
        private val PRESSED_BACKGROUND_COLOR_RES = if (App.get().isEInkManufactur) R.array.reader_color_array_black_eink else R.color.semantic_primary
        private val NORMAL_BACKGROUND_COLOR_RES = if (!App.get().isEInkManufactur) R.array.reader_color_array_white else R.array.reader_color_array_white_eink
        private val STROKE_COLOR_RES = if (!App.get().isEInkManufactur) R.array.reader_color_array_blue_black_50 else R.array.reader_color_array_black_eink
        private val FONT_COLOR_RES_NORMAL = if (!App.get().isEInkManufactur) R.array.theme_gray_black_333333 else R.array.reader_color_array_black_eink
        private val FONT_COLOR_RES_CHECKED = if (!App.get().isEInkManufactur) R.color.white else R.array.reader_color_array_white_eink
        private val DEFAULT_CORNER_RADIUS = Res.getDimensionPixelSize(R.dimen.btn_round_corner_radius).toFloat()
    }
}
