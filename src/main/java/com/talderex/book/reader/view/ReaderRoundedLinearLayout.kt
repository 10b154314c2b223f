/*
 * Provides a rounded linear layout for reader panels that draws a theme-dependent border over its
 * content in the black and e-ink white reader themes. The stroke width is doubled when App reports
 * an e-ink manufacturer, and it sets both the padding and the inset of the rounded rect. The
 * elevation is reset whenever the reader color theme changes.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.initElevation
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ReaderRoundedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RoundedLinearLayout(context, attrs, defStyle), ReaderPanel {

    // border is drawn twice as thick on e-ink devices
    private val mStrokeWidth: Float by lazy {
        (Res.getDimension(R.dimen.reader_black_theme_stroke_width) * (if (App.get().isEInkManufactur) 2 else 1))
    }
    var multipleTheme = false

    /**
     * Insets by half the stroke because a stroke is centred on its line. For example, a 2px stroke
     * moves each edge in by 1px, so the stroke fits within w by h.
     */
    override fun getRectF(w: Int, h: Int): RectF {
        return super.getRectF(w, h).apply {
            inset(mStrokeWidth / 2f, mStrokeWidth / 2f)
        }
    }

    init {
        eventAwareHere()
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ReaderRoundedLinearLayout, defStyle, 0).let { ta ->
                this.multipleTheme = ta.getBoolean(R.styleable.ReaderRoundedLinearLayout_multiple_theme, false)
                ta.recycle()
            }
        }

        // Padding equal to the full stroke width keeps children clear of the border. toInt()
        // truncates, so 1.5px becomes 1px.
        val inset = mStrokeWidth.toInt()
        setPadding(inset, inset, inset, inset)
    }

    /**
     * The border is drawn after super.draw so it sits above the children. The pooled paint is
     * returned after each use.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (Theme.isReaderBlack() || Theme.getCurrentReaderColorTheme() === Theme.EINK_WHITE) {
            val paint = PaintUtils.obtainPaint().apply {
                style = Paint.Style.STROKE
                strokeWidth = mStrokeWidth
                if (Theme.isReaderBlack()) {
                    color = Res.getReaderColor(R.array.reader_color_array_blue_black_50)
                } else {
                    color = Res.getReaderColor(R.array.reader_color_array_black_eink)
                }
            }
            canvas.drawPath(path, paint)
            PaintUtils.recyclePaint(paint)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        initElevation(2.dpF)
    }

}
