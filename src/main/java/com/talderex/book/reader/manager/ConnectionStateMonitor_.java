/*
 * Keeps one process-wide ConnectionStateMonitor_ that is created lazily on the first getInstance_
 * call. That call swaps out the view-change notifier while it builds the instance and runs the
 * empty init_, then puts the previous notifier back.
 */
package com.talderex.book.reader.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConnectionStateMonitor_
    extends ConnectionStateMonitor
{

    private static ConnectionStateMonitor_ instance_;
    private Context context_;

    private ConnectionStateMonitor_(Context context) {
        context_ = context;
    }

    public static ConnectionStateMonitor_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context rather than the caller's lets the single instance
            // outlive any activity that first requested it.
            instance_ = new ConnectionStateMonitor_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
