/*
 * Builds one attachment thumbnail. Each constructor registers the view on its private notifier.
 * onFinishInflate inflates item_attachment_image once and fires the notifier. onViewChanged looks
 * up the cancel tip and the image, then calls the base init(). The build helpers chain
 * construction and onFinishInflate.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.talderex.book.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttachmentItemView_
    extends AttachmentItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against a second inflation when onFinishInflate is called again after build.
     */
    private boolean alreadyInflated_ = false;

    public AttachmentItemView_(Context context) {
        super(context);
        init_();
    }

    public AttachmentItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AttachmentItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static AttachmentItemView build(Context context) {
        AttachmentItemView_ instance = new AttachmentItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // No getChildCount check is made here, so any children already present stay and the
            // layout's views are added after them.
            inflate(getContext(), R.layout.item_attachment_image, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is installed only long enough to register the listener, then the
        // previous global notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AttachmentItemView build(Context context, AttributeSet attrs) {
        AttachmentItemView_ instance = new AttachmentItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AttachmentItemView build(Context context, AttributeSet attrs, int defStyle) {
        AttachmentItemView_ instance = new AttachmentItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Neither lookup is null-checked. init() runs after both fields are assigned, so it may
        // read them.
        mRoundTipView = ((RoundTipView) hasViews.internalFindViewById(R.id.round_tip_cancel));
        mImageView = ((ImageView) hasViews.internalFindViewById(R.id.attachment_image));
        init();
    }

}
