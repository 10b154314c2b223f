// Stands in for the Amonsul analytics SDK's SessionHandler (com.talderex.amonsul.core), not in
// the tree and not served: a plain stand-in that only notes whether the app is in front.
package com.talderex.amonsul.core;

import android.content.Context;

public final class SessionHandler {
    private static SessionHandler instance;
    private boolean foreground;

    private SessionHandler() {
    }

    public static synchronized SessionHandler getInstance(Context context) {
        if (instance == null) instance = new SessionHandler();
        return instance;
    }

    public void onAppForeground() {
        foreground = true;
    }

    public void onAppBackground() {
        foreground = false;
    }
}
