/*
 * Builds a category detail list row. A static build method or XML inflation reaches
 * onFinishInflate, which inflates view_item_category_detail into this view once and fires this
 * view's own notifier. The notifier calls back onViewChanged, which fills the inherited
 * mCategoryItem and mDivider from the inflated children and then runs the parent's init, so init
 * always runs after both fields are set.
 */
package com.talderex.book.reader.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talderex.book.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryDetailItemView_ extends CategoryDetailItemView implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate so the layout is inflated and the listener notified only
     * once, however many times onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryDetailItemView_(Context context) {
        super(context);
        init_();
    }

    public CategoryDetailItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CategoryDetailItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so each build method
     * calls it by hand to inflate the layout and bind the children before returning.
     */
    public static CategoryDetailItemView build(Context context) {
        CategoryDetailItemView_ instance_ = new CategoryDetailItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_category_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the static registration lands on it, then restores the
        // previous notifier so whichever view was using it keeps it.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CategoryDetailItemView build(Context context, AttributeSet attrs) {
        CategoryDetailItemView_ instance_ = new CategoryDetailItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CategoryDetailItemView build(Context context, AttributeSet attrs, int defStyle) {
        CategoryDetailItemView_ instance_ = new CategoryDetailItemView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mCategoryItem = (TextView) hasViews.internalFindViewById(R.id.works_kind);
        mDivider = hasViews.internalFindViewById(R.id.divider);
        init();
    }

}
