/*
 * Extends PurchaseBottomView so that the first onFinishInflate inflates view_purchase_bottom. It
 * then notifies its own notifier, so onViewChanged binds the root, amount and purchase-button
 * fields and routes button clicks to onBtnPurchaseClicked. Each constructor registers this view as
 * the notifier's listener. build makes the onFinishInflate call that code-created views would
 * otherwise never receive.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talderex.book.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PurchaseBottomView_ extends PurchaseBottomView
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first onFinishInflate, so a second call neither inflates the layout again nor
     * adds a second click listener.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public PurchaseBottomView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public PurchaseBottomView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public PurchaseBottomView_(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        super(context, attributeset, defStyleAttr);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Runs onFinishInflate right after construction, because the framework calls it only for views
     * inflated from XML.
     */
    public static PurchaseBottomView build(Context context)
    {
        PurchaseBottomView_ purchasebottomview_ = new PurchaseBottomView_(context);
        purchasebottomview_.onFinishInflate();
        return purchasebottomview_;
    }

    public static PurchaseBottomView build(Context context, AttributeSet attributeset)
    {
        PurchaseBottomView_ purchasebottomview_ = new PurchaseBottomView_(context, attributeset);
        purchasebottomview_.onFinishInflate();
        return purchasebottomview_;
    }

    public static PurchaseBottomView build(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        PurchaseBottomView_ purchasebottomview_ = new PurchaseBottomView_(context, attributeset, defStyleAttr);
        purchasebottomview_.onFinishInflate();
        return purchasebottomview_;
    }

    /**
     * Registers this view on its own notifier while that notifier is current, then restores the
     * previous one.
     */
    private void init_()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // The layout is added on the first call even if the view already has children.
            inflate(getContext(), R.layout.view_purchase_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasviews)
    {
        mRootView = hasviews.internalFindViewById(R.id.purchase_bottom_root);
        mAmountToPay = (TextView)hasviews.internalFindViewById(R.id.amount_to_pay);
        mBtnPurchase = (TextView)hasviews.internalFindViewById(R.id.btn_purchase);
        // The click listener is attached only when the button exists in the layout; otherwise
        // purchase clicks are never forwarded.
        if (mBtnPurchase != null)
            mBtnPurchase.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    PurchaseBottomView_.this.onBtnPurchaseClicked();
                }

            }
);
    }
}
