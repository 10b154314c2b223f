// Stands in for the Amonsul analytics SDK's MobileStat (com.talderex.amonsul), whose sources
// are not in the tree and no registry serves: a plain stand-in that uploads nothing.
package com.talderex.amonsul;

import android.content.Context;

public final class MobileStat {
    private static boolean uploadLoopRunning;

    private MobileStat() {
    }

    public static void initActivityManager(Context context) {
    }

    public static void startEventsUploadLoop(Context context) {
        uploadLoopRunning = true;
    }

    public static void stopEventsUploadLoop(Context context) {
        uploadLoopRunning = false;
    }

    public static void uploadEventInfo(Context context) {
    }
}
