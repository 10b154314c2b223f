/*
 * Wraps a drawable and draws it mirrored: horizontally by default, or vertically once verticalFlip
 * has been called. verticalFlip returns this so it can be chained after construction.
 */
package com.talderex.book.reader.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class FlippedDrawable extends DrawableWrapper {
    private boolean mIsVerticalFlip;

    public FlippedDrawable(Drawable drawable) {
        super(drawable);
    }

    public FlippedDrawable verticalFlip() {
        mIsVerticalFlip = true;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restore keep the mirroring from leaking into later drawing on the same canvas.
        canvas.save();

        if (mIsVerticalFlip) {
            // A scale of -1 about half the bounds' height mirrors top to bottom; the else branch
            // mirrors left to right about half the width.
            canvas.scale(1, -1, 0, getBounds().height() * 0.5f);
        } else {
            canvas.scale(-1, 1, getBounds().width() * 0.5f, 0);
        }
        super.draw(canvas);

        canvas.restore();
    }
}
