/*
 * Extends ChapterPreviewPageView with view binding, manager lookup and thread dispatch.
 * Construction fetches the works manager and registers this view on its own change notifier. build
 * then calls onFinishInflate, which inflates view_page_chapter_preview and fires the notifier.
 * That makes onViewChanged bind the child views, wire the purchase button and call init.
 * updatePricingView runs the parent's version on the UI thread, and getWorksPricingDate runs it on
 * a background executor.
 */
package com.talderex.book.reader.view.page;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.WorksManager_;
import com.talderex.book.reader.view.ParagraphView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChapterPreviewPageView_
    extends ChapterPreviewPageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation, so a second onFinishInflate call neither inflates the layout
     * again nor rebinds the views.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChapterPreviewPageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is built in code rather than from XML, so onFinishInflate must be called here to
     * inflate the layout and bind the views.
     */
    public static ChapterPreviewPageView build(Context context) {
        ChapterPreviewPageView_ instance = new ChapterPreviewPageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_page_chapter_preview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous notifier so other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mWorksManager = WorksManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched type shows up as a ClassCastException where the caller
        // assigns the result.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        mTitle = ((TextView) hasViews.internalFindViewById(android.support.v4.R.id.title));
        mAuthor = ((TextView) hasViews.internalFindViewById(R.id.author));
        mBtnDownloadOrPurchase = ((Button) hasViews.internalFindViewById(R.id.btn_download_or_purchase));
        mBtnTitle = ((TextView) hasViews.internalFindViewById(R.id.btn_title));
        mBtnDesc = ((TextView) hasViews.internalFindViewById(R.id.subscribe_desc));
        mSummary = ((ParagraphView) hasViews.internalFindViewById(R.id.summary));
        // Skips the click listener when the layout has no such button.
        if (mBtnDownloadOrPurchase!= null) {
            mBtnDownloadOrPurchase.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ChapterPreviewPageView_.this.onBtnPurchaseChapterClicked();
                }

            });
        }
        // Runs last, after every field above has been assigned.
        init();
    }

    @Override
    void updatePricingView(final String pricingTime) {
        // Posts the parent's update to the UI thread with no delay; pricingTime is final so the
        // Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChapterPreviewPageView_.super.updatePricingView(pricingTime);
            }

        }, 0);
    }

    @Override
    void getWorksPricingDate(final int worksId) {
        // Runs the parent's lookup on a background thread, and the caller returns at once; any
        // throwable goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ChapterPreviewPageView_.super.getWorksPricingDate(worksId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
