package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.SeekBar
import com.talderex.book.reader.R
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The reader's seek bar: a thin slider track, the part before the thumb filled, a tick at the
 * default progress, and a round thumb that shows the current progress as its index.
 */
class IndexedSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SeekBar(context, attrs, defStyle) {

    /** Height of the slider track in pixels. */
    var sliderBgHeight: Int = Utils.dp2pixel(2f)
        set(value) {
            field = value
            invalidate()
        }

    /** Whether the thumb shows the progress number. */
    var isThumbTextVisible: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private var defaultProgress = -1
    private val thumbRadius = Utils.dp2pixel(12f).toFloat()

    init {
        // All parts are drawn in onDraw; the platform thumb and track stay invisible but keep the
        // touch handling of SeekBar.
        thumb = ColorDrawable(Color.TRANSPARENT)
        progressDrawable = ColorDrawable(Color.TRANSPARENT)
        setPadding(thumbRadius.toInt(), 0, thumbRadius.toInt(), 0)
        minimumHeight = (thumbRadius * 2).toInt()
    }

    /** Marks the progress a reset returns to with a tick on the track. */
    fun setDefaultProgress(progress: Int) {
        defaultProgress = progress
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val ratio = if (max > 0) progress.toFloat() / max else 0f
        val thumbX = left + (right - left) * ratio
        val half = sliderBgHeight / 2f
        val paint = PaintUtils.obtainPaint().apply { isAntiAlias = true }

        paint.color = Res.getReaderColor(R.array.reader_color_array_gray_50)
        canvas.drawRect(left, centerY - half, right, centerY + half, paint)
        paint.color = Res.getReaderColor(R.array.theme_blue_n)
        canvas.drawRect(left, centerY - half, thumbX, centerY + half, paint)
        if (defaultProgress in 0..max && max > 0) {
            val x = left + (right - left) * defaultProgress / max
            paint.color = Res.getReaderColor(R.array.reader_color_array_gray)
            canvas.drawCircle(x, centerY, half * 2, paint)
        }

        paint.color = Res.getReaderColor(R.array.reader_color_array_white)
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint)
        paint.color = Res.getReaderColor(R.array.reader_color_array_gray_50)
        paint.style = android.graphics.Paint.Style.STROKE
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint)
        if (isThumbTextVisible) {
            paint.style = android.graphics.Paint.Style.FILL
            paint.textSize = thumbRadius * 0.9f
            paint.color = Res.getReaderColor(R.array.theme_gray_black_333333)
            CanvasUtils.drawTextCenteredOnPoint(canvas, paint, thumbX, centerY, progress.toString())
        }
        PaintUtils.recyclePaint(paint)
    }

    /** The reader colours change with its theme, so the bar repaints. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        invalidate()
    }
}
