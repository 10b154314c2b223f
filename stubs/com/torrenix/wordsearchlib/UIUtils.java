package com.torrenix.wordsearchlib;

import android.content.Context;

/**
 * Stands in for the word-search SDK's display helpers (not served by any registry): the same
 * screen and status bar sizes and sp to px as the dictionary SDK's stand-in
 * {@link com.drarovex.sdk.utils.UIUtils}, which they hand on to.
 */
public class UIUtils {
    public static int getScreenHeight(Context context) {
        return com.drarovex.sdk.utils.UIUtils.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return com.drarovex.sdk.utils.UIUtils.getStatusBarHeight(context);
    }

    public static int sp2Px(Context context, int sp) {
        return com.drarovex.sdk.utils.UIUtils.sp2Px(context, sp);
    }
}
