/*
 * Holds a styled piece of text together with its width and the space positions where justification
 * may widen it. draw takes a pooled paint, applies bold and a slanted skew for italic, and draws
 * the text. With no stretch it draws the whole run in one call; otherwise it draws one character
 * at a time and adds the stretch after each space.
 */
package com.talderex.book.reader.content.paragraph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talderex.book.reader.util.PaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of one line drawn with one style: its text, its measured width and the places where
 * a justified line may stretch it (after each space).
 */
public class TextRun {
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;

    protected CharSequence text = "";
    protected float width;
    protected int style;

    public void setText(CharSequence text, float width, int style) {
        this.text = text == null ? "" : text;
        this.width = width;
        this.style = style;
    }

    public CharSequence getText() {
        return text;
    }

    public int styles() {
        return style;
    }

    public char firstChar() {
        // An empty run gives the character 0.
        return text.length() > 0 ? text.charAt(0) : 0;
    }

    public char lastChar() {
        return text.length() > 0 ? text.charAt(text.length() - 1) : 0;
    }

    public boolean isStretchable() {
        return stretchIterator().size() > 0;
    }

    /**
     * The offsets after which a justified line adds its stretch.
     */
    public List<Integer> stretchIterator() {
        // The last character is skipped, so a trailing space is never a stretch point;
        // isStretchable is true only when an earlier space exists.
        List<Integer> points = new ArrayList<>();
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) == ' ') {
                points.add(i);
            }
        }
        return points;
    }

    protected void draw(Canvas canvas, float x, float y, float stretch, float textSize, int color,
                        boolean isOutsideReader, Paint.FontMetrics metrics) {
        if (canvas == null) {
            return;
        }
        Paint paint = PaintUtils.INSTANCE.obtainPaint(textSize);
        try {
            paint.setColor(color);
            if ((style & STYLE_BOLD) != 0) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Italic is a -0.25 horizontal skew, not an italic typeface.
            paint.setTextSkewX((style & STYLE_ITALIC) != 0 ? -0.25f : 0f);
            if (stretch == 0f) {
                canvas.drawText(text, 0, text.length(), x, y, paint);
                return;
            }
            float pen = x;
            // The pen advances by each character's measured width plus the stretch after a space.
            // With a stretch of 3, "a b" puts 'b' 3 px further right than it would otherwise be.
            for (int i = 0; i < text.length(); i++) {
                canvas.drawText(text, i, i + 1, pen, y, paint);
                pen += paint.measureText(text, i, i + 1) + (text.charAt(i) == ' ' ? stretch : 0);
            }
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
    }
}
