// Stands in for Getui push's PushManager (com.igexin.sdk), not served by any registry: a plain
// stand-in that keeps no connection to the push service (a host), so no message arrives from it.
// It keeps what the app registers; a test's own call to receiveMessageForTest is a message arriving,
// which goes to the registered GTIntentService as the SDK hands it on: onReceiveMessageData on a
// worker thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK with the app's push service; the stand-in connects nowhere. */
    public void initialize(Context context, Class<? extends Service> pushService) {
        initialized = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
    }

    /** For tests only: a message arrives for the app of the given context; dropped until the app has initialised the SDK and registered a service. */
    @VisibleForTesting
    public void receiveMessageForTest(Context context, byte[] payload, String taskId, String messageId) {
        if (!initialized || intentService == null) {
            return;
        }
        GTTransmitMessage message = new GTTransmitMessage(payload, taskId, messageId);
        Class<? extends GTIntentService> service = intentService;
        new Thread(() -> {
            try {
                service.getDeclaredConstructor().newInstance().onReceiveMessageData(context.getApplicationContext(), message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, "push-message").start();
    }
}
