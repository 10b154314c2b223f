/*
 * Wraps a drawable and dims it to alpha 180 of 255 while it is pressed or focused, otherwise
 * restoring 255. isStateful returns true so that state changes are delivered.
 */
package com.talderex.book.reader.drawable;

import android.graphics.drawable.Drawable;

public class AutoStateDrawable extends DrawableWrapper {
    public AutoStateDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // The first pressed or focused entry returns true at once, so super.onStateChange is not
        // called for that state set.
        for (int state : stateSet) {
            if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed) {
                setAlpha(180);
                return true;
            }
        }

        setAlpha(255);
        return super.onStateChange(stateSet);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
