/*
 * Lazily creates a single DoubanAccountManager_ and returns it on every getInstance_ call. The
 * global view-change notifier is cleared while the object is built and restored afterwards.
 */
package com.talderex.book.reader.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoubanAccountManager_
    extends DoubanAccountManager
{

    private static DoubanAccountManager_ instance_;
    private Context context_;

    private DoubanAccountManager_(Context context) {
        context_ = context;
    }

    public static DoubanAccountManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the singleton keeps
            // no reference to a short-lived activity.
            instance_ = new DoubanAccountManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
