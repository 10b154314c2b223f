/*
 * Draws onto a canvas by anchor point or area. Text and bitmaps are shifted so a given point is
 * their centre. Drawables get their bounds overwritten, from their intrinsic size, from Gravity or
 * from the whole area. Guide marks (shadow, line, grid, cross) use paints borrowed from
 * PaintUtils, and each is handed back with recyclePaint once drawing ends, so none may be kept.
 */
package com.talderex.book.reader.util

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * Drawing helpers that place text, bitmaps and drawables by their centre or in an area.
 */
object CanvasUtils {

    /**
     * Text whose centre (horizontal and vertical) is at (x, y).
     */
    @JvmStatic
    fun drawTextCenteredOnPoint(canvas: Canvas, paint: Paint, x: Number, y: Number, text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val x = x.toFloat()
        val y = y.toFloat()
        val width = paint.measureText(text, 0, text.length)
        val fm = paint.fontMetrics
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down by half the glyph box. With ascent -20 and descent 5 at y 100, the
        // baseline lands at 107.5.
        canvas.drawText(text, 0, text.length, x - width / 2, y - (fm.ascent + fm.descent) / 2, paint)
    }

    /**
     * Text starting at x, vertically centred on y.
     */
    @JvmStatic
    fun drawTextVerticalCentered(canvas: Canvas, paint: Paint, x: Number, y: Number, text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val x = x.toFloat()
        val y = y.toFloat()
        val fm = paint.fontMetrics
        // Same baseline shift as drawTextCenteredOnPoint; only x is kept as the text's left edge.
        canvas.drawText(text, 0, text.length, x, y - (fm.ascent + fm.descent) / 2, paint)
    }

    @JvmStatic
    fun drawBitmapCenteredOnPoint(canvas: Canvas, bitmap: Bitmap, paint: Paint?, x: Number, y: Number) {
        // Halving the bitmap's pixel size moves the top-left corner so the bitmap's centre lands
        // on the point.
        canvas.drawBitmap(bitmap, x.toFloat() - bitmap.width / 2f, y.toFloat() - bitmap.height / 2f, paint)
    }

    @JvmStatic
    fun drawDrawableCenteredOnPoint(canvas: Canvas, drawable: Drawable?, x: Float, y: Float) {
        drawable ?: return
        // Halves are floats and the bounds are truncated. An odd width of 15 at x 10 spans 2.5 to
        // 17.5, giving bounds 2 to 17.
        val halfWidth = drawable.intrinsicWidth / 2f
        val halfHeight = drawable.intrinsicHeight / 2f
        drawable.setBounds((x - halfWidth).toInt(), (y - halfHeight).toInt(), (x + halfWidth).toInt(), (y + halfHeight).toInt())
        drawable.draw(canvas)
    }

    /**
     * The drawable at its own size, centred in the area.
     */
    @JvmStatic
    fun drawDrawableCenteredInArea(canvas: Canvas, drawable: Drawable?, area: RectF) {
        drawDrawableCenteredOnPoint(canvas, drawable, area.centerX(), area.centerY())
    }

    /**
     * The drawable at its own size in the area, placed by [gravity]; with [fill] it takes the
     * whole area instead.
     */
    @JvmStatic
    fun drawDrawableInArea(canvas: Canvas, drawable: Drawable?, area: RectF, gravity: Int, fill: Boolean) {
        drawable ?: return
        if (fill) {
            drawable.setBounds(area.left.toInt(), area.top.toInt(), area.right.toInt(), area.bottom.toInt())
        } else {
            // Gravity.apply places a box of the intrinsic size inside container and writes it into
            // out. For example, CENTER with a 20x20 drawable in (0,0,100,50) gives (40,15,60,35).
            val out = android.graphics.Rect()
            val container = android.graphics.Rect(area.left.toInt(), area.top.toInt(), area.right.toInt(), area.bottom.toInt())
            Gravity.apply(gravity, drawable.intrinsicWidth, drawable.intrinsicHeight, container, out)
            drawable.bounds = out
        }
        drawable.draw(canvas)
    }

    @JvmStatic
    fun rectFromCenterAndRadius(centerX: Float, centerY: Float, radius: Float): RectF =
        rectFromCenterAndRadius(centerX, centerY, radius, radius)

    @JvmStatic
    fun rectFromCenterAndRadius(centerX: Float, centerY: Float, radiusX: Float, radiusY: Float): RectF =
        RectF(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY)

    /**
     * A soft shadow under the path: [alpha] of black, offset by (dx, dy) of the blur radius.
     */
    @JvmStatic
    @JvmOverloads
    fun drawPathShadow(canvas: Canvas, path: Path, alpha: Float = 0.2f, dx: Float = 0f, dy: Float = 0.1f) {
        // The blur radius is also the unit of the offset. With the defaults and a 4dp radius of
        // 8px at density 2, the shadow moves 0.8px down.
        val radius = Utils.dp2pixel(4f).toFloat()
        val paint = PaintUtils.obtainPaint()
        // Alpha is clamped to 0..1 before scaling to 0..255, so the default 0.2 gives 51 and
        // out-of-range input cannot overflow the alpha byte.
        paint.color = Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)
        paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        // save and restore confine the translation to this path, leaving the canvas transform as
        // the caller had it.
        canvas.save()
        canvas.translate(dx * radius, dy * radius)
        canvas.drawPath(path, paint)
        canvas.restore()
        PaintUtils.recyclePaint(paint)
    }

    @JvmStatic
    fun drawHorizontalLine(canvas: Canvas, y: Float, color: Int) {
        val paint = PaintUtils.obtainStrokePaint(color)
        // Runs from x 0 to the canvas width in the current coordinates.
        canvas.drawLine(0f, y, canvas.width.toFloat(), y, paint)
        PaintUtils.recyclePaint(paint)
    }

    /**
     * Thirds of the area, as guide lines.
     */
    @JvmStatic
    fun drawGridLines(canvas: Canvas, bound: RectF, lineWidth: Number) {
        val paint = PaintUtils.obtainStrokePaint(Color.GRAY, lineWidth.toFloat())
        // i of 1 and 2 give the lines at one and two thirds. A bound at left 0 and 90 wide gets
        // vertical lines at x 30 and 60.
        for (i in 1..2) {
            val x = bound.left + bound.width() * i / 3
            val y = bound.top + bound.height() * i / 3
            canvas.drawLine(x, bound.top, x, bound.bottom, paint)
            canvas.drawLine(bound.left, y, bound.right, y, paint)
        }
        PaintUtils.recyclePaint(paint)
    }

    /**
     * A small cross marking a point.
     */
    @JvmStatic
    fun drawFocusPoint(canvas: Canvas, x: Int, y: Int) {
        val paint = PaintUtils.obtainStrokePaint(Color.RED, Utils.dp2pixel(1f).toFloat())
        // Each arm reaches 6dp from the point, so the cross is 12dp across.
        val half = Utils.dp2pixel(6f)
        canvas.drawLine((x - half).toFloat(), y.toFloat(), (x + half).toFloat(), y.toFloat(), paint)
        canvas.drawLine(x.toFloat(), (y - half).toFloat(), x.toFloat(), (y + half).toFloat(), paint)
        PaintUtils.recyclePaint(paint)
    }
}
