/*
 * Draws the reader page chrome onto a Canvas and builds the strings it shows: a chapter-title
 * header, a footer with either page numbers or a paragraph-based percentage, a battery gauge with
 * the clock, and a rounded speech button. Each draw method borrows a Paint from PaintUtils,
 * configures it, draws, and hands it back with recyclePaint. Vertical placement comes from
 * PageMetrics, and the footer methods read PageMetrics.getLast(). Every draw method writes font
 * metrics into one shared FontMetrics field, so calls are expected from a single drawing thread.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.BatteryManager
import android.text.format.DateFormat
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.manager.cutout.CutoutManager
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.WorksIdentity
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

object ReaderDrawHelper {
    fun drawHeader(canvas: Canvas, headerText: String?) {
        val paint = PaintUtils.obtainPaint()
        paint.textSize = PageMetrics.getHeaderTextSize()
        paint.color = Res.getReaderColor(R.array.reader_color_header_footer_array_gray)
        paint.typeface = Font.Typeface_SANS_SERIF
        paint.getFontMetrics(fontMetrics)

        // The ascent (fontMetrics.top) is negative, hence abs; adding it puts the tallest glyphs
        // just below the header padding plus any cutout inset.
        val titleBaseline = PageMetrics.getHeaderTitleTopPadding() + abs(fontMetrics.top) + CutoutManager.fullScreenContentTopPadding
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(headerText!!, PageMetrics.adjustedLeftMargin, titleBaseline, paint)

        PaintUtils.recyclePaint(paint)
    }

    fun drawFooter(canvas: Canvas, pageNumText: String?) {
        val lastPageMetrics = PageMetrics.getLast()

        val paint = PaintUtils.obtainPaint()
        paint.textSize = PageMetrics.getFooterTextSize()
        paint.color = Res.getReaderColor(R.array.reader_color_header_footer_array_gray)
        paint.typeface = Font.Typeface_SANS_SERIF
        paint.textAlign = Paint.Align.LEFT
        paint.getFontMetrics(fontMetrics)

        // The baseline sits footerTitleBottomPadding above the bottom edge, pushed down by the
        // descent; drawBatteryAndTime uses the same formula, so the page number and the clock
        // share one baseline.
        val pageNumBaseline = canvas.height - lastPageMetrics.footerTitleBottomPadding + abs(fontMetrics.bottom)
        val pageNumMarginLeft = PageMetrics.mBaseMarginLeft
        canvas.drawText(pageNumText!!, pageNumMarginLeft, pageNumBaseline, paint)

        PaintUtils.recyclePaint(paint)
    }

    fun drawSpeechActionBtn(canvas: Canvas, mRectF: RectF, mText: String) {
        val paint = PaintUtils.obtainPaint()
        paint.textSize = PageMetrics.getFooterTextSize()
        paint.color = Res.getReaderColor(R.color.primary_alpha_20)
        paint.getFontMetrics(fontMetrics)

        // A corner radius of 90 is larger than half the height of a small button rect, so the ends
        // become semicircles; the fill uses the 20% alpha colour and the label the 90% alpha
        // colour.
        canvas.drawRoundRect(
            mRectF, 90f, 90f, paint
        )

        paint.color = Res.getReaderColor(R.color.primary_alpha_90)

        CanvasUtils.drawTextCenteredOnPoint(
            canvas,
            paint,
            mRectF.centerX(),
            mRectF.centerY(),
            mText
        )

        PaintUtils.recyclePaint(paint)
    }

    fun drawBatteryAndTime(canvas: Canvas, context: Context) {
        val date = Date()

        var scale = -1
        var level = -1
        // Registering a null receiver for the sticky battery broadcast just returns the last
        // battery intent without listening for later changes.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (intent != null) {
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        }

        // level / scale gives the charge fraction, e.g. 45 / 100 = 0.45; with no intent the gauge
        // is drawn empty.
        val percentage = if (intent != null) level / scale.toFloat() else 0f

        // Picks 24-hour or 12-hour time to match the device setting.
        val timeText = if (DateFormat.is24HourFormat(context)) {
            DateUtils.formatTimeWithoutSecondAndZero(date)
        } else {
            DateUtils.formatTimeWithoutSecond12(date)
        }

        val lastPageMetrics = PageMetrics.getLast()

        val paint = PaintUtils.obtainPaint()
        paint.textSize = PageMetrics.getFooterTextSize()
        paint.color = Res.getReaderColor(R.array.reader_color_header_footer_array_gray)
        paint.typeface = Font.Typeface_SANS_SERIF
        paint.textAlign = Paint.Align.LEFT
        paint.getFontMetrics(fontMetrics)

        // w and h are the gauge body size; the charge fill spans the inner width (w - 2dp) times
        // the fraction, e.g. 14dp × 0.45 = 6.3dp at 45%.
        val w = 16.dp
        val h = 8.dp
        // The gauge is right-aligned at contentWidth minus the base margin, mirroring the left
        // margin of the page number.
        val right: Float = lastPageMetrics.contentWidth - PageMetrics.mBaseMarginLeft
        val baseline: Float = canvas.height - lastPageMetrics.footerTitleBottomPadding + abs(fontMetrics.bottom)

        // Half of (top + bottom) above the baseline approximates the vertical middle of the text,
        // so the gauge lines up with the clock digits.
        val centerY = baseline - abs(fontMetrics.top + fontMetrics.bottom) / 2
        val batteryRect = RectF(right - w, centerY - h / 2, right, centerY + h / 2)
        // With LEFT alignment, the start x is found by subtracting the measured width, so the time
        // ends 5dp left of the battery.
        val timeRight =
            batteryRect.left - 5.dp - paint.measureText(timeText)
        canvas.drawText(timeText, timeRight, baseline, paint)

        // battery outline
        paint.isAntiAlias = true
        paint.strokeWidth = 1.dpF
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(batteryRect, 2.dpF, 2.dpF, paint)

        // battery terminal on the right edge
        paint.style = Paint.Style.FILL
        // A 120° arc from 300° to 60° around the right edge, filled without the centre, forms the
        // small terminal cap bulging past the outline.
        canvas.drawArc(
            RectF(right - 2.dp, centerY - 2.dp, right + 2.dp, centerY + 2.dp),
            300f,
            120f,
            false,
            paint
        )

        // charge level fill
        canvas.drawRoundRect(
            RectF(batteryRect.left + 1.dp, centerY - 3.dp, batteryRect.left + 1.dp + (w - 2.dp) * percentage, centerY + 3.dp),
            1.dpF,
            1.dpF,
            paint
        )

        PaintUtils.recyclePaint(paint)
    }

    fun getPageHeaderText(book: Book, page: Int): String {
        // Available title width: six-sevenths of the content width minus both side margins, e.g.
        // 1080 * 6 / 7 - 2 * 40 ≈ 845.7.
        val bitmapWidth = PageMetrics.getLast().contentWidth * 6 / 7 - PageMetrics.mBaseMarginLeft * 2

        var tocText: String? = book.toc.getTitleForPage(page)
        // An empty or missing title returns an empty string before any Paint is borrowed.
        if (StringUtils.isEmpty(tocText)) {
            tocText = ""
            return tocText
        }

        val paint = PaintUtils.obtainPaint()
        paint.textSize = PageMetrics.getHeaderTextSize()
        paint.typeface = Font.Typeface_SANS_SERIF

        // breakText gives how many characters fit in that width; if the title is longer, it is cut
        // there and " ..." appended, so the suffix itself is not measured.
        val breakedTextSize = PaintUtils.breakText(paint, tocText, bitmapWidth)
        if (breakedTextSize < tocText!!.length) {
            tocText = String.format("%s ...", tocText.substring(0, breakedTextSize))
        }

        PaintUtils.recyclePaint(paint)

        return tocText
    }

    fun getPageNumText(book: Book, page: Int): String {
        val identities = book.manifest.identities

        // Column or serial works show a reading percentage; all others show "page / total".
        return if (WorksIdentity.isColumnOrSerial(identities)) {
            getFooterByParagraph(book, page)
        } else {
            getFooterByPage(book, page)
        }
    }

    private fun getFooterByParagraph(book: Book, page: Int): String {
        val paragraphCount: Int = book.paragraphCount
        // Returning early avoids dividing by zero, leaving the footer blank.
        if (paragraphCount == 0) {
            return ""
        }

        // Paragraphs up to this page as a share of all paragraphs, with negative counts clamped to
        // 0; e.g. 37 of 200 gives 18.5.
        val percentage = max(
            book.getParagraphCountByPageRoundToClosestContentChapter(page),
            0
        ) * 100f / paragraphCount

        // "0.#" keeps at most one decimal and drops a trailing zero, so 18.5 prints "18.5%" and
        // 50.0 prints "50%".
        val decimalFormat = DecimalFormat("0.#")

        return decimalFormat.format(percentage) + "%"
    }

    private fun getFooterByPage(book: Book, page: Int): String {
        val pageCount = book.pageCount

        // page is zero-based and shown one-based; " ..." is appended while PagingTaskManager
        // reports paging for this book.
        return if (PagingTaskManager.isPaging(book.bookId)) {
            String.format("%d / %d ...", page + 1, pageCount)
        } else {
            String.format("%d / %d", page + 1, pageCount)
        }
    }


    private val FOOTER_TEXT_HORIZONTAL_PADDING = 3.dp
    private val FOOTER_DECOR_LINE_WIDTH = 8.dp
    private val FOOTER_DECOR_LINE_HEIGHT = 0.5f.dp

    /**
     * Scratch metrics reused by every draw method instead of allocating per call; each method
     * refills it before reading.
     */
    private val fontMetrics = Paint.FontMetrics()
}
