/*
 * Character style whose color comes from a resource id resolved on each draw-state update, through
 * the reader color lookup when inReader is set and the general lookup otherwise.
 */
package com.talderex.book.reader.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.talderex.book.reader.util.Res;

public class ThemedForegroundColorSpan extends CharacterStyle implements UpdateAppearance {
    private final int mColorArrayResId;
    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean inReader;

    public ThemedForegroundColorSpan(int colorArrayId) {
        mColorArrayResId = colorArrayId;
    }

    public ThemedForegroundColorSpan(int colorArrayId, boolean inReader) {
        mColorArrayResId = colorArrayId;
        this.inReader = inReader;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        try {
            tp.setColor(inReader ? Res.INSTANCE.getReaderColor(mColorArrayResId) : Res.INSTANCE.getColor(mColorArrayResId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
