/*
 * Lazily creates one FeedbackManager_ from the application context and hands it to every caller.
 * While it is built, its attachment and unread-count helpers are wired in, with the global
 * view-change notifier cleared.
 */
package com.talderex.book.reader.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackManager_
    extends FeedbackManager
{

    private static FeedbackManager_ instance_;
    private Context context_;

    private FeedbackManager_(Context context) {
        context_ = context;
    }

    public static FeedbackManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FeedbackManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Both helpers are themselves shared singletons, and they are filled before getInstance_
     * returns, so callers never see them unset.
     */
    private void init_() {
        mAttachmentManager = AttachmentManager_.getInstance_(context_);
        mUnreadCountManager = UnreadCountManager_.getInstance_(context_);
    }

}
