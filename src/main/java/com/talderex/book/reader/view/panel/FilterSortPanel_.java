/*
 * Builds the filter and sort panel. A static build method or XML inflation reaches
 * onFinishInflate, which inflates panel_filter_sort only when the view has no children yet and
 * then fires this view's own notifier. The notifier calls back onViewChanged, which sets the
 * inherited mSelectionGroup and then runs the parent's init. The type parameter is only passed
 * through to FilterSortPanel.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.talderex.book.reader.R;
import com.talderex.book.reader.helper.FilterContainer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterSortPanel_<T extends FilterContainer> extends FilterSortPanel<T>
        implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate so the child check, inflation and notification happen once
     * per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterSortPanel_(Context context) {
        super(context);
        init_();
    }

    public FilterSortPanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FilterSortPanel_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * T is inferred at the call site. Each build method calls onFinishInflate by hand, because the
     * framework does so only for XML inflation.
     */
    public static <T extends FilterContainer> FilterSortPanel<T> build(Context context) {
        FilterSortPanel_<T> instance_ = new FilterSortPanel_<T>(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // When the panel was declared in XML with its own children, those children are kept
            // and the layout file is skipped. Either way the notifier still runs, so
            // selection_group is looked up among whatever children exist.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.panel_filter_sort, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier by swapping it in temporarily, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static <T extends FilterContainer> FilterSortPanel<T> build(Context context, AttributeSet attrs) {
        FilterSortPanel_<T> instance_ = new FilterSortPanel_<T>(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static <T extends FilterContainer> FilterSortPanel<T> build(Context context, AttributeSet attrs, int defStyle) {
        FilterSortPanel_<T> instance_ = new FilterSortPanel_<T>(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSelectionGroup = (RadioGroup) hasViews.internalFindViewById(R.id.selection_group);
        init();
    }

}
