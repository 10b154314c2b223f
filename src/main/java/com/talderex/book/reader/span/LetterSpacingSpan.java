/*
 * Replacement span that draws text one character at a time with a fixed pixel gap between
 * characters and an optional gray drop shadow behind each. getSize reports the natural width plus
 * the gaps, so the layout reserves room for what draw produces; both setters return this for
 * chaining.
 */
package com.talderex.book.reader.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.util.Res;
import com.talderex.book.reader.util.Utils;

public class LetterSpacingSpan extends ReplacementSpan {
    private int letterSpacing = 0;
    private boolean hasShadow = false;

    public LetterSpacingSpan spacing(int px) {
        this.letterSpacing = px;
        return this;
    }

    public LetterSpacingSpan withShadow() {
        this.hasShadow = true;

        return this;
    }

    /**
     * Three 10-pixel characters with spacing 2 measure 30 + 2 * 2 = 34.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width uses end - start, so spacing is added once per gap in the spanned range.
        return (int) (paint.measureText(text, start, end)) + (end - start - 1) * letterSpacing;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int length = text.length();
        // The shadow uses a separate paint with the same text size but a fixed gray color, so the
        // caller's paint is not changed for it.
        Paint shadowPaint = PaintUtils.obtainPaint();
        shadowPaint.setTextSize(paint.getTextSize());
        shadowPaint.setColor(Res.INSTANCE.getColor(R.color.gray_a6a6a6));

        // Drawing covers each character of the spanned range.
        for (int i = start; i < end; i++) {
            if (hasShadow) {
                // Drawn before the character itself so the real glyph lands on top, offset right
                // and down by the dp2pixel amounts.
                canvas.drawText(text, i, i + 1, x + Utils.dp2pixel(1.0f), y + Utils.dp2pixel(2.0f), shadowPaint);
            }
            canvas.drawText(text, i, i + 1, x, y, paint);
            // The pen advances by the character's width plus the spacing after every character;
            // the gap after the last one draws nothing.
            x += paint.measureText(text, i, i + 1) + letterSpacing;
        }
    }
}
