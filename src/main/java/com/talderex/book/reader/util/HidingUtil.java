/*
 * Loads the native library "hidingutil" when the class is initialised and hands out one lazily
 * created shared instance whose hide and unhide are native methods.
 */
package com.talderex.book.reader.util;

public class HidingUtil {
    static {
        System.loadLibrary("hidingutil");
    }

    private static HidingUtil mInstance = null;

    public static HidingUtil getInstance() {
        if (mInstance == null) {
            mInstance = new HidingUtil();
        }
        return mInstance;
    }

    public native String hide(String mode);
    public native String unhide(String mode);
}
