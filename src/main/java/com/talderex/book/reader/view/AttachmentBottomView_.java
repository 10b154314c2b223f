/*
 * Builds the attachment bar view in three stages. Each constructor registers the view as a
 * listener on its own notifier. onFinishInflate inflates view_attachment once and fires that
 * notifier. onViewChanged then binds the add button and the image list and calls the base init().
 * The static build methods run construction and onFinishInflate together for code that creates the
 * view without XML, so fields are only usable after that call.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.talderex.book.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttachmentBottomView_
    extends AttachmentBottomView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set by the first onFinishInflate, so later calls skip inflation and rebinding and only reach
     * the base method.
     */
    private boolean alreadyInflated_ = false;

    public AttachmentBottomView_(Context context) {
        super(context);
        init_();
    }

    public AttachmentBottomView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AttachmentBottomView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static AttachmentBottomView build(Context context) {
        AttachmentBottomView_ instance = new AttachmentBottomView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated as children of this view, unless the base class already
            // holds them, and listeners are then told the child views exist.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.view_attachment, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is currently installed. This
        // view's own notifier is installed just for that call, and the previous one is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
        // assignment, not here.
        return ((T) findViewById(id));
    }

    public static AttachmentBottomView build(Context context, AttributeSet attrs) {
        AttachmentBottomView_ instance = new AttachmentBottomView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AttachmentBottomView build(Context context, AttributeSet attrs, int defStyle) {
        AttachmentBottomView_ instance = new AttachmentBottomView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBtnAddAttachment = ((Button) hasViews.internalFindViewById(R.id.btn_add_attachment));
        mHorizontalImageListView = ((HorizontalImageListView) hasViews.internalFindViewById(R.id.attachment_container));
        // If the layout lacks btn_add_attachment, the field stays null and no click listener is
        // attached, but init() still runs.
        if (mBtnAddAttachment!= null) {
            mBtnAddAttachment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AttachmentBottomView_ .this.onBtnAddAttachmentClicked();
                }
            });
        }
        init();
    }

}
