/*
 * Extends ReceiptView so that its init() runs once, after the first onFinishInflate, through the
 * same notifier path as views that bind children. No layout is inflated and no child view is bound
 * here. Each constructor registers this view on its own notifier. build triggers the first
 * onFinishInflate for views made in code.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceiptView_ extends ReceiptView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures init() is reached only once, even if onFinishInflate is called from both XML
     * inflation and build.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public ReceiptView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public ReceiptView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public ReceiptView_(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        super(context, attributeset, defStyleAttr);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Without this onFinishInflate call a code-built view would never run init(), since the
     * framework calls it only after XML inflation.
     */
    public static ReceiptView build(Context context)
    {
        ReceiptView_ receiptview_ = new ReceiptView_(context);
        receiptview_.onFinishInflate();
        return receiptview_;
    }

    public static ReceiptView build(Context context, AttributeSet attributeset)
    {
        ReceiptView_ receiptview_ = new ReceiptView_(context, attributeset);
        receiptview_.onFinishInflate();
        return receiptview_;
    }

    public static ReceiptView build(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        ReceiptView_ receiptview_ = new ReceiptView_(context, attributeset, defStyleAttr);
        receiptview_.onFinishInflate();
        return receiptview_;
    }

    /**
     * Registers this view on its own notifier while it is current, restoring the earlier notifier
     * afterwards.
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
            // Only notifies; with nothing inflated, init() sees whatever children XML or code
            // already gave the view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The only work done on notification is the superclass init().
     */
    public void onViewChanged(HasViews hasviews)
    {
        init();
    }
}
