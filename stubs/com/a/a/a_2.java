// Stands in for the Smartisan push client (com.a.a.a_2) that Getui's Smartisan plugin calls,
// not served by any registry: a device without Smartisan push, so nothing registers.
package com.a.a;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Unregister, or turn push on. */
    public void a(Context context, Object callback) {
    }

    /** Register with the app id. */
    public void a(Context context, String appId, String appKey, String extra, Object callback) {
    }

    /** Turn push off. */
    public void b(Context context, Object callback) {
    }
}
