package com.talderex.book.reader.drawable;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * A drawable that draws, sizes and takes states through the drawable it wraps; the app's
 * drawables change one part of that.
 */
public class DrawableWrapper extends DrawableWrapperCompat {

    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    public Drawable getWrappedDrawable() {
        return getDrawable();
    }
}
