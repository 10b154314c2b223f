/*
 * Lazily creates one PurchaseManager_ from the application context and returns it on every call.
 * Construction wires in the shared gift-pack and works managers, with the global view-change
 * notifier cleared.
 */
package com.talderex.book.reader.manager;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PurchaseManager_
    extends PurchaseManager
{

    private static PurchaseManager_ instance_;
    private Context context_;

    private PurchaseManager_(Context context) {
        context_ = context;
    }

    public static PurchaseManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PurchaseManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Both managers are assigned inside init_, which runs before getInstance_ returns, so the
        // first caller already sees them set.
        mGiftPackManager = GiftPackManager_.getInstance_(context_);
        mWorksManager = WorksManager_.getInstance_(context_);
    }

}
