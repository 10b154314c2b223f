/*
 * Builds a DepositBottomView whose child views come from the view_deposit_bottom layout, using
 * AndroidAnnotations view helpers. Each constructor registers the view as a listener on its own
 * notifier. The first onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged to bind the amount and purchase TextViews, route purchase clicks to
 * onDepositClicked, and run init. The build factories run that step right after construction, for
 * views made in code instead of from XML.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talderex.book.reader.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DepositBottomView_ extends DepositBottomView implements HasViews, OnViewChangedListener {

    /**
     * Makes inflating and binding happen once, even if both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DepositBottomView_(Context context) {
        super(context);
        init_();
    }

    public DepositBottomView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DepositBottomView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DepositBottomView build(Context context) {
        DepositBottomView_ instance = new DepositBottomView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated only into an empty view, so children that are already present
            // are not duplicated.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.view_deposit_bottom, this);
            }
            // This calls onViewChanged, so fields are bound before super.onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only while it registers, and the previous one is put
        // back so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static DepositBottomView build(Context context, AttributeSet attrs) {
        DepositBottomView_ instance = new DepositBottomView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DepositBottomView build(Context context, AttributeSet attrs, int defStyle) {
        DepositBottomView_ instance = new DepositBottomView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAmountToPay = ((TextView) hasViews.internalFindViewById(R.id.amount_to_deposit));
        mBtnPurchase = ((TextView) hasViews.internalFindViewById(R.id.text_view_deposit));
        // The button is null if the layout has no such id, and then no click listener is set.
        if (mBtnPurchase != null) {
            mBtnPurchase.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    DepositBottomView_.this.onDepositClicked();
                }
            });
        }
        init();
    }

    /**
     * Runs the amount update on the UI thread.
     */
    @Override
    void updateDepositAmount(final int depositAmount) {
        // The super update is posted to the UI thread with no delay, so it may run after this
        // method returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DepositBottomView_.super.updateDepositAmount(depositAmount);
            }
        }, 0L);
    }
}
