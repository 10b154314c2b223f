/*
 * Wraps CouponView without inflating any layout. The constructor fetches the shared
 * PurchaseManager and CouponManager and then registers the view on its own notifier.
 * onFinishInflate fires that notifier once, and onViewChanged calls the base init(). The build
 * helpers run construction and onFinishInflate in one step.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talderex.book.reader.manager.CouponManager_;
import com.talderex.book.reader.manager.PurchaseManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponView_
    extends CouponView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public CouponView_(Context context) {
        super(context);
        init_();
    }

    public CouponView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CouponView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CouponView build(Context context) {
        CouponView_ instance = new CouponView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Nothing is inflated here, so init() sees only children that the base class or XML
            // supplied.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The managers are set before registration and before any notification, so init() can rely
        // on both.
        mPurchaseManager = PurchaseManager_.getInstance_(getContext());
        mCouponManager = CouponManager_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's requested view type.
        return ((T) findViewById(id));
    }

    public static CouponView build(Context context, AttributeSet attrs) {
        CouponView_ instance = new CouponView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CouponView build(Context context, AttributeSet attrs, int defStyle) {
        CouponView_ instance = new CouponView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No views are looked up, so the notification serves only to call init() once after
        // inflation.
        init();
    }

}
