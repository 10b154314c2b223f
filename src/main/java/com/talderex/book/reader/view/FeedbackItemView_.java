/*
 * Extends FeedbackItemView so that, once built or inflated, it inflates its item layout, binds the
 * child views and runs init(). Each constructor registers this view as a listener on its own
 * view-change notifier and fetches the feedback manager. The first onFinishInflate inflates
 * item_feedback when the view has no children yet, then notifies the listener, so onViewChanged
 * binds the fields and calls init(). Views created in code must go through build, which makes that
 * first onFinishInflate call. updateViews is moved to the UI thread and loadFeedback to a
 * background executor, and each then calls the superclass version.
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

public final class FeedbackItemView_ extends FeedbackItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so inflation and binding happen once even if the call
     * comes both from XML inflation and from build.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public FeedbackItemView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        // The notifier must exist before init_ runs, because init_ registers this view on it.
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public FeedbackItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public FeedbackItemView_(Context context, AttributeSet attributeset, int defStyle)
    {
        super(context, attributeset, defStyle);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * A view constructed in code is not inflated from XML, so the framework never calls
     * onFinishInflate; calling it here adds the layout and binds the fields before the view is
     * returned.
     */
    public static FeedbackItemView build(Context context)
    {
        FeedbackItemView_ feedbackitemview_ = new FeedbackItemView_(context);
        feedbackitemview_.onFinishInflate();
        return feedbackitemview_;
    }

    public static FeedbackItemView build(Context context, AttributeSet attributeset)
    {
        FeedbackItemView_ feedbackitemview_ = new FeedbackItemView_(context, attributeset);
        feedbackitemview_.onFinishInflate();
        return feedbackitemview_;
    }

    public static FeedbackItemView build(Context context, AttributeSet attributeset, int defStyle)
    {
        FeedbackItemView_ feedbackitemview_ = new FeedbackItemView_(context, attributeset, defStyle);
        feedbackitemview_.onFinishInflate();
        return feedbackitemview_;
    }

    /**
     * Makes this view's notifier the current one only while it registers itself and obtains the
     * manager, then restores the notifier that was current before.
     */
    private void init_()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mFeedbackManager = FeedbackManager_.getInstance_(getContext());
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
            // If XML already gave this view children, the item layout is not added on top of them.
            if (getChildCount() == 0)
            {
                inflate(getContext(), R.layout.item_feedback, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Runs once, through the notifier; the fields are bound before init() so that the superclass
     * can use them there. A lookup that finds nothing leaves its field null.
     */
    public void onViewChanged(HasViews hasviews)
    {
        root = hasviews.internalFindViewById(R.id.root);
        mNewReplyLabel = (TextView)hasviews.internalFindViewById(R.id.new_reply_label);
        mContent = (TextView)hasviews.internalFindViewById(com.king.zxing.R.id.content);
        mCreateDate = (TextView)hasviews.internalFindViewById(2131296834);
        init();
    }

    /**
     * May be called from any thread; the superclass update is posted to the UI thread with no
     * delay, so the views may not yet be updated when this returns.
     */
    public void updateViews(final Feedback feedback)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                FeedbackItemView_.super.updateViews(feedback);
            }

        }, 0L);
    }

    /**
     * Returns at once; the superclass load runs on a background thread, and any Throwable it
     * throws is passed to the default uncaught exception handler along with that thread.
     */
    public void loadFeedback()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    FeedbackItemView_.super.loadFeedback();
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }
}
