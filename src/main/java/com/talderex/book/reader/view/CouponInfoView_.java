/*
 * Builds a coupon summary view. It registers on its own notifier, inflates view_coupon_info when
 * no children exist, and binds the memo, name and valid-date text views. setCouponInfo is
 * overridden so the base rendering is posted to the UI thread through UiThreadExecutor. This class
 * calls no init() after binding.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.Coupon;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponInfoView_
    extends CouponInfoView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on first inflation, so repeated onFinishInflate calls do not re-inflate or rebind.
     */
    private boolean alreadyInflated_ = false;

    public CouponInfoView_(Context context) {
        super(context);
        init_();
    }

    public CouponInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CouponInfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CouponInfoView build(Context context) {
        CouponInfoView_ instance = new CouponInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Layout inflation happens only for an empty view. Children supplied by XML are used
            // as they are.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.view_coupon_info, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just for the registration and then restores the earlier
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static CouponInfoView build(Context context, AttributeSet attrs) {
        CouponInfoView_ instance = new CouponInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CouponInfoView build(Context context, AttributeSet attrs, int defStyle) {
        CouponInfoView_ instance = new CouponInfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only these three text fields are bound, and no base init() follows the binding.
        mCouponMemo = ((TextView) hasViews.internalFindViewById(R.id.coupon_memo));
        mCouponName = ((TextView) hasViews.internalFindViewById(R.id.coupon_name));
        mCouponValidDate = ((TextView) hasViews.internalFindViewById(R.id.coupon_valid_date));
    }

    @Override
    public void setCouponInfo(final Coupon coupon) {
        // The task id is empty and the delay is 0, so the base setCouponInfo is posted to the main
        // thread. Callers may use any thread, and the method returns before the coupon is shown.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                com.talderex.book.reader.view.CouponInfoView_.super.setCouponInfo(coupon);
            }

        }
        , 0);
    }

}
