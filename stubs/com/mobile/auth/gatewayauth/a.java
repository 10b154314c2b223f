// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: where the SDK's callbacks report a Throwable they swallow.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(Throwable e) {
        Log.w("PhoneNumberAuthHelper", e);
    }
}
