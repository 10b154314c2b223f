package com.torrenix.wordsearchlib;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stands in for the word-search SDK's display helpers (not served by any registry): screen and
 * status bar sizes and sp to px, from the display metrics.
 */
public class UIUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int sp2Px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
