/*
 * Builds a category index list row. A static build method or XML inflation reaches
 * onFinishInflate, which inflates view_item_category_index into this view once and fires this
 * view's own notifier. The notifier calls back onViewChanged, which sets the inherited
 * mCategoryItem from the inflated children, so bindData can be used only after that point.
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

public final class CategoryIndexItemView_ extends CategoryIndexItemView implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate so a repeated call neither inflates the layout a second
     * time nor notifies the listener again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryIndexItemView_(Context context) {
        super(context);
        init_();
    }

    public CategoryIndexItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CategoryIndexItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Views created in code get no onFinishInflate call from the framework, so each build method
     * makes that call itself before returning.
     */
    public static CategoryIndexItemView build(Context context) {
        CategoryIndexItemView_ instance_ = new CategoryIndexItemView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_category_index, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Points the static registration at this view's notifier, then puts the previous one back
        // so other views keep their own.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CategoryIndexItemView build(Context context, AttributeSet attrs) {
        CategoryIndexItemView_ instance_ = new CategoryIndexItemView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CategoryIndexItemView build(Context context, AttributeSet attrs, int defStyle) {
        CategoryIndexItemView_ instance_ = new CategoryIndexItemView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If category_item is missing, findViewById returns null and the field stays null. If it
        // is not a TextView, the cast throws.
        mCategoryItem = (TextView) hasViews.internalFindViewById(R.id.category_item);
    }

}
