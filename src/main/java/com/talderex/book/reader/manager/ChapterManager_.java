/*
 * Keeps one shared ChapterManager_ for the process. The first getInstance_ call creates it from
 * the application context, and every later call returns that same object. During construction the
 * global view-change notifier is set to null and then put back.
 */
package com.talderex.book.reader.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChapterManager_
    extends ChapterManager
{

    private static ChapterManager_ instance_;
    private Context context_;

    private ChapterManager_(Context context) {
        context_ = context;
    }

    public static ChapterManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ChapterManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
