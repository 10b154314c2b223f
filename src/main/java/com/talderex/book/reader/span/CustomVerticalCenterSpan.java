/*
 * Draws a piece of text with its own size and colour, moving it vertically so the glyph's middle
 * sits at the middle of the line box. getSize and draw both pass the host Paint through
 * getCustomTextPaint, which changes that Paint itself, so measuring and drawing use the same
 * adjusted size.
 */
package com.talderex.book.reader.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.talderex.book.reader.util.Utils;

public class CustomVerticalCenterSpan extends ReplacementSpan {

    private int fontSizeSp;
    private float ratio;
    private int mColor;
    private float verticalOffset = 0;

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence mSpan = text.subSequence(start, end);
        Paint p = getCustomTextPaint(paint);
        return (int) (p.measureText(mSpan.toString()));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence mSpan = text.subSequence(start, end);
        Paint p = getCustomTextPaint(paint);

        Paint.FontMetricsInt fmPaint = p.getFontMetricsInt();
        // With y=100, ascent=-30 and descent=10 the glyph centre is 90. With top=60 and bottom=130
        // the box centre is 95. The text is then drawn at baseline 105, which moves it down by 5
        // before verticalOffset is added.
        float fontCenterY = (fmPaint.descent + y + y + fmPaint.ascent) / 2.0F;
        float maxCenterY = (top + bottom) / 2.0F;

        canvas.drawText(mSpan.toString(), x, y - (fontCenterY - maxCenterY) + verticalOffset, p);
    }

    public CustomVerticalCenterSpan(){}

    public CustomVerticalCenterSpan(float ratio) {
        this.ratio = ratio;
    }

    public CustomVerticalCenterSpan(int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }

    public CustomVerticalCenterSpan setColor(int color) {
        mColor = color;
        return this;
    }

    public CustomVerticalCenterSpan setVerticalOffset(float verticalOffset) {
        this.verticalOffset = verticalOffset;
        return this;
    }

    private Paint getCustomTextPaint(Paint srcPaint) {
        // A non-zero fontSizeSp wins over ratio. Zero means unset for both.
        if (fontSizeSp != 0) {
            srcPaint.setTextSize(Utils.dp2pixel(fontSizeSp));
        } else  if(ratio != 0) {
            srcPaint.setTextSize(srcPaint.getTextSize() * ratio);
        }

        // A colour of 0 counts as unset, so fully transparent black can never be applied.
        if (0 != mColor) {
            srcPaint.setColor(mColor);
        }
        return srcPaint;
    }
}
