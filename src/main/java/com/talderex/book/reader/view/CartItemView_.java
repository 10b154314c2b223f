/*
 * Builds a cart line view. Construction registers the listener and fetches the shared
 * GiftPackManager and WorksManager. onFinishInflate inflates view_cart_item when the view has no
 * children yet, then fires the notifier. onViewChanged binds title, price, description, quantity,
 * VIP tag and promotion text, then calls init().
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.GiftPackManager_;
import com.talderex.book.reader.manager.WorksManager_;
import com.talderex.book.reader.view.vip.VipDiscountTagView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartItemView_
    extends CartItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Ensures inflation and binding happen at most once per instance.
     */
    private boolean alreadyInflated_ = false;

    public CartItemView_(Context context) {
        super(context);
        init_();
    }

    public CartItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CartItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CartItemView build(Context context) {
        CartItemView_ instance = new CartItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // When the view comes from XML that already holds children, the layout is skipped. The
            // ids must then exist among those children, or findViewById returns null and the
            // fields stay null.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.view_cart_item, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The managers are fetched in the constructor, so they are set before onFinishInflate and
        // before init() runs. Each singleton keeps only the application context.
        mGiftPackManager = GiftPackManager_.getInstance_(getContext());
        mWorksManager = WorksManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so the caller's declared type decides what is expected.
        return ((T) findViewById(id));
    }

    public static CartItemView build(Context context, AttributeSet attrs) {
        CartItemView_ instance = new CartItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CartItemView build(Context context, AttributeSet attrs, int defStyle) {
        CartItemView_ instance = new CartItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        mTextPrice = ((TextView) hasViews.internalFindViewById(R.id.price));
        mDescription = ((TextView) hasViews.internalFindViewById(R.id.description));
        mQuantity = ((TextView) hasViews.internalFindViewById(R.id.quantity));
        mVipTag = ((VipDiscountTagView) hasViews.internalFindViewById(R.id.vip_tag));
        mPromotionInfo = ((TextView) hasViews.internalFindViewById(R.id.price_info_tag));
        // init() comes after all six lookups so it sees every field assigned.
        init();
    }

}
