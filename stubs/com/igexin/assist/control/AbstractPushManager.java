// Stands in for Getui's vendor push plugin interface (com.igexin.assist.control), not served by
// any registry.
package com.igexin.assist.control;

import android.content.Context;

public interface AbstractPushManager {
    void register(Context context);

    void unregister(Context context);

    String getToken(Context context);

    void setSilentTime(Context context, int beginHour, int duration);

    void turnOnPush(Context context);

    void turnOffPush(Context context);
}
