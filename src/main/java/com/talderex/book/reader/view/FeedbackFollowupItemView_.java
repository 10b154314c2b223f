/*
 * Builds a feedback follow-up row. Construction registers the view on its notifier and fetches the
 * shared FeedbackManager. onFinishInflate inflates item_feedback_followup when the view is empty
 * and fires the notifier. onViewChanged binds root, avatar, creator info, date, content and image
 * list, then calls init(). Two overrides move work between threads: setFeedback runs the base
 * method on the UI thread, and loadFeedback runs it on a background thread.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.Feedback;
import com.talderex.book.reader.manager.FeedbackManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackFollowupItemView_
    extends FeedbackFollowupItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps inflation and binding to a single pass per instance.
     */
    private boolean alreadyInflated_ = false;

    public FeedbackFollowupItemView_(Context context) {
        super(context);
        init_();
    }

    public FeedbackFollowupItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FeedbackFollowupItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FeedbackFollowupItemView build(Context context) {
        FeedbackFollowupItemView_ instance = new FeedbackFollowupItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // If XML already supplied children, the layout is not inflated and those children must
            // carry the expected ids.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.item_feedback_followup, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched during construction, so the manager is ready before init() or loadFeedback run.
        mFeedbackManager = FeedbackManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static FeedbackFollowupItemView build(Context context, AttributeSet attrs) {
        FeedbackFollowupItemView_ instance = new FeedbackFollowupItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FeedbackFollowupItemView build(Context context, AttributeSet attrs, int defStyle) {
        FeedbackFollowupItemView_ instance = new FeedbackFollowupItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // root is kept as a plain View, so it takes no cast.
        root = hasViews.internalFindViewById(R.id.root);
        mAvatar = ((UserAvatarView) hasViews.internalFindViewById(R.id.avatar));
        mCreatorInfo = ((TextView) hasViews.internalFindViewById(R.id.creator_info));
        mCreateDate = ((TextView) hasViews.internalFindViewById(R.id.create_date));
        mContent = ((ParagraphView) hasViews.internalFindViewById(R.id.content));
        mHorizontalImageListView = ((HorizontalImageListView) hasViews.internalFindViewById(R.id.attachment_container));
        init();
    }

    @Override
    void setFeedback(final Feedback feedback) {
        // With an empty id and a delay of 0, the base setFeedback is queued on the main thread.
        // The call returns before the row is updated and may come from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                com.talderex.book.reader.view.FeedbackFollowupItemView_.super.setFeedback(feedback);
            }

        }
        , 0);
    }

    @Override
    void loadFeedback() {
        // The base loadFeedback runs on a background executor thread, and this method returns at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0l, "") {


            @Override
            public void execute() {
                try {
                    com.talderex.book.reader.view.FeedbackFollowupItemView_.super.loadFeedback();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is passed to the default uncaught-exception
                    // handler, so a failure is reported as an uncaught one instead of being lost
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
