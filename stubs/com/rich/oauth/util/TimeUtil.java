// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the request time stamp (yyyyMMddHHmmssSSS).
package com.rich.oauth.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static String getTime() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
