/*
 * Replacement span that draws its text with an optional fixed size, size ratio or color, placing
 * the glyphs so their ascent-to-descent box is centered between the line's top and bottom, then
 * shifted by a vertical offset. getSize and draw both pass the host paint through
 * getCustomTextPaint, so the measured width matches the drawn text.
 */
package com.talderex.book.reader.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.talderex.book.reader.util.Utils;

public class AlainVerticalCenterSpan extends ReplacementSpan {
    /**
     * Extra pixels added to the centered baseline; since canvas y grows downward, a positive value
     * moves the text down.
     */
    private float verticalOffset = 0.0f;
    private int fontSizeSp;
    private float ratio;
    private int mColor;

    public AlainVerticalCenterSpan() {
    }

    public AlainVerticalCenterSpan(int sp) {
        this.fontSizeSp = sp;
    }

    public AlainVerticalCenterSpan(float ratio) {
        this.ratio = ratio;
    }

    public int getColor() {
        return mColor;
    }

    public AlainVerticalCenterSpan setColor(int color) {
        this.mColor = color;

        return this;
    }

    public AlainVerticalCenterSpan setVerticalOffset(float offset) {
        this.verticalOffset = offset;

        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subText = text.subSequence(start, end);

        paint = getCustomTextPaint(paint);
        return (int) paint.measureText(subText.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subText = text.subSequence(start, end);
        paint = getCustomTextPaint(paint);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The y terms cancel, leaving baseline = (top + bottom) / 2 - (ascent + descent) / 2; with
        // top 0, bottom 40, ascent -24 and descent 6 the baseline is 29, so the glyph box spans 5
        // to 35, centered in 0 to 40.
        final float transY = y + ((bottom + top) / 2.0f) - (y + (float) (fm.ascent + fm.descent) / 2);
        canvas.drawText(subText.toString(), x, transY + verticalOffset, paint);
    }

    /**
     * Changes and returns the same Paint passed in; fontSizeSp is checked before ratio, and a
     * color of 0 leaves the paint's color unchanged.
     */
    private Paint getCustomTextPaint(Paint srcPaint) {
        if (fontSizeSp != 0) {
            srcPaint.setTextSize(Utils.dp2pixel(fontSizeSp));
        } else if (ratio != 0) {
            srcPaint.setTextSize(srcPaint.getTextSize() * ratio);
        }

        if (mColor != 0) {
            srcPaint.setColor(mColor);
        }

        return srcPaint;
    }
}
