/*
 * Replacement span that restyles its text with an optional fixed size, size ratio or color and
 * draws it on the line's own baseline moved by a vertical offset. getSize and draw both run the
 * host paint through getCustomTextPaint so width and drawing use the same settings.
 */
package com.talderex.book.reader.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.talderex.book.reader.util.Utils;

public class AlainVerticalOffsetSpan extends ReplacementSpan {
    private float verticalOffset = 0.0f;
    private int fontSizeSp;
    private float ratio;
    private int mColor;

    public AlainVerticalOffsetSpan() {
    }

    public AlainVerticalOffsetSpan(int sp) {
        this.fontSizeSp = sp;
    }

    public AlainVerticalOffsetSpan(float ratio) {
        this.ratio = ratio;
    }

    public AlainVerticalOffsetSpan setColor(int color) {
        this.mColor = color;

        return this;
    }

    public AlainVerticalOffsetSpan setVerticalOffset(float offset) {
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
        // The baseline y is kept and only verticalOffset is added, so a negative offset raises the
        // text and a positive one lowers it.
        canvas.drawText(subText.toString(), x, y + verticalOffset, paint);
    }

    /**
     * Modifies the caller's Paint in place; a nonzero fontSizeSp is checked before ratio, and a
     * color of 0 means the existing color is kept.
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
