/*
 * Wraps a drawable and draws it scaled about the center of its bounds by the ratio set in
 * shrinkTo. The default ratio of 1 leaves it unchanged. Example: 0.8 on 100px bounds draws it 80px
 * wide, leaving 10px on each side.
 */
package com.talderex.book.reader.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class PaddingDrawable extends DrawableWrapper {

    private float mRatio = 1.0f;

    public PaddingDrawable(Drawable drawable) {
        super(drawable);
    }

    public PaddingDrawable shrinkTo(float ratio) {
        mRatio = ratio;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();

        Rect rect = getBounds();
        // A ratio above 1 would enlarge the drawing past its bounds.
        canvas.scale(mRatio, mRatio, rect.centerX(), rect.centerY());
        super.draw(canvas);

        canvas.restore();
    }
}
