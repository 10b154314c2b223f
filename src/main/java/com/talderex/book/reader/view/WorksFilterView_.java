/*
 * Wires a works filter view to its layout and a WorksKindManager_ instance. The constructors fetch
 * the manager and register this view with its own notifier. Inflation happens in onFinishInflate:
 * it inflates view_works_filter into this view, and the notifier calls back onViewChanged. That
 * callback binds the child views, hooks the mask click, and finally calls init(). The static build
 * methods call onFinishInflate themselves. A flag keeps the layout from being inflated twice.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.WorksKindManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorksFilterView_ extends WorksFilterView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate call, so later calls skip inflation and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WorksFilterView_(Context context) {
        super(context);
        init_();
    }

    public WorksFilterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WorksFilterView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view built with new gets no onFinishInflate from an inflater, so build calls it directly.
     */
    public static WorksFilterView build(Context context) {
        WorksFilterView_ instance = new WorksFilterView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_works_filter, this);
            // This calls onViewChanged on this view, which binds the fields and runs init().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The manager is assigned at construction, before inflation, so init() can already use it.
        mWorksKindManager = WorksKindManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast: if the view is not of type T, the failure comes at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    public static WorksFilterView build(Context context, AttributeSet attrs) {
        WorksFilterView_ instance = new WorksFilterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WorksFilterView build(Context context, AttributeSet attrs, int defStyle) {
        WorksFilterView_ instance = new WorksFilterView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTextWorksFilter = ((TextView) hasViews.internalFindViewById(R.id.text_works_filter));
        mDividerToRightOfCategoryButton = hasViews.internalFindViewById(R.id.divider_to_right_of_category_button);
        mCheckedGroup = ((CheckedGroup) hasViews.internalFindViewById(R.id.check_group));
        mDividerBelowCheckGroup = hasViews.internalFindViewById(R.id.divider_below_check_group);
        mCategoryBtn = ((CheckedTextView) hasViews.internalFindViewById(R.id.category_btn));
        mFilterBtn = ((CheckedTextView) hasViews.internalFindViewById(R.id.filter_btn));
        mSortingBtn = ((CheckedTextView) hasViews.internalFindViewById(R.id.sorting_btn));
        mPanelContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.panel_container));
        mMaskView = hasViews.internalFindViewById(R.id.mask);
        // A click listener is attached only when the inflated layout contains the mask view.
        // Clicks then go to onMaskAreaClicked.
        if (mMaskView!= null) {
            mMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorksFilterView_.this.onMaskAreaClicked();
                }
            });
        }
        // This runs last, after every field above has been assigned from the layout.
        init();
    }

}
