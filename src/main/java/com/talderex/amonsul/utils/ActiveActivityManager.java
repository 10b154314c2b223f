/*
 * Tracks whether the app is in the foreground or the background by counting activity lifecycle
 * transitions, using one set of callbacks registered on the Application. On each switch it
 * notifies SessionHandler and starts or stops the MobileStat upload loop, but only after
 * mobileStatHasInited() has been called. init needs a non-null context and registers the callbacks
 * only once.
 */
package com.talderex.amonsul.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.talderex.amonsul.MobileStat;
import com.talderex.amonsul.core.SessionHandler;

public class ActiveActivityManager {

    private static final String TAG = "FrodoActiveManager";

    /**
     * Starts false, so the first resume after launch is not treated as a return to the foreground.
     */
    private boolean mEnterBackground = false;
    private boolean mobileStatHasInited = false;
    /**
     * Both start and resume raise this count, and both pause and stop lower it, so one visible
     * activity counts as 2.
     */
    private int mActivityCount;

    private Application.ActivityLifecycleCallbacks callbacks;

    public static ActiveActivityManager getInstance() {
        return InstanceHolder.Instance;
    }

    /**
     * Until this is called, transitions still update the count and the flag, but SessionHandler
     * and MobileStat are not notified.
     */
    public void mobileStatHasInited() {
        mobileStatHasInited = true;
    }

    public void init(final Context context) {
        if (context == null) return;
        // Later calls return here, so the callbacks are never registered twice.
        if (callbacks != null) return;
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                ++mActivityCount;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ++mActivityCount;
                if (mEnterBackground) {
                    // app enter foreground
                    mEnterBackground = false;
                    if (mobileStatHasInited) {
                        SessionHandler.getInstance(activity).onAppForeground();
				        MobileStat.startEventsUploadLoop(context);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                --mActivityCount;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                --mActivityCount;
                // With one activity the count goes 1, 2, 1, 0 across start, resume, pause and
                // stop, which signals the background. Switching from A to B goes 1, 2, 3, 2 and
                // never reaches 0.
                if (mActivityCount == 0) {
                    // app enter background
                    if (mobileStatHasInited) {
                        SessionHandler.getInstance(activity).onAppBackground();
                        MobileStat.uploadEventInfo(context);
                        MobileStat.stopEventsUploadLoop(context);
                    }
                    // Set even when stats are off, so the next resume clears it.
                    mEnterBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(callbacks);
    }

    private static final class InstanceHolder {
        private static final ActiveActivityManager Instance = new ActiveActivityManager();
    }
}
