/*
 * Line height span that forces each affected line's ascent-to-descent height to a fixed pixel
 * value while keeping the descent's share of the original height.
 */
package com.talderex.book.reader.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class CustomLineHeightSpan implements LineHeightSpan {
    private int mHeight;
    public CustomLineHeightSpan(float mHeight) {
        // Rounded up so the line is never shorter than requested, e.g. 29.2 becomes 30.
        this.mHeight = (int) Math.ceil(mHeight);
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(float mHeight) {
        this.mHeight = (int) Math.ceil(mHeight);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        if (originHeight <= 0) {
            return;
        }
        // With ascent -20, descent 5 and mHeight 30 the ratio is 1.2, so descent becomes 6 and
        // ascent -24, giving a height of exactly 30.
        float radio = mHeight * 1.0f / originHeight;
        fm.descent = Math.round(fm.descent * radio);
        fm.ascent = fm.descent - mHeight;
    }
}
