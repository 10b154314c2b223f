// Stands in for Getui push's GTIntentService (com.igexin.sdk), not served by any registry: the
// app's service, registered with PushManager.registerPushIntentService, that the SDK hands each
// pass-through message to, on a worker thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
