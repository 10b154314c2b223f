package com.torrenix.wordsearchlib;

import android.content.Context;
import android.provider.Settings;

/**
 * Stands in for the word-search SDK's device id (not served by any registry): the device's
 * ANDROID_ID, which the manager sends as the user id of its lookups.
 */
public class GetDeviceId {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
