/*
 * Extends HorizontalImageListView so that the first onFinishInflate inflates view_horizontal_list
 * into this view and then binds the scroll view, item container and empty-hint text through
 * onViewChanged. Each constructor registers this view on its own notifier. build exists for views
 * made in code, since only it triggers that first onFinishInflate for them. The layout is added on
 * the first call whether or not the view already has children.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talderex.book.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HorizontalImageListView_ extends HorizontalImageListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Limits inflation and binding to a single run, even if onFinishInflate is reached from both
     * XML inflation and build.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public HorizontalImageListView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public HorizontalImageListView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public HorizontalImageListView_(Context context, AttributeSet attributeset, int defStyle)
    {
        super(context, attributeset, defStyle);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view constructed in code never gets that callback
     * from the framework; without it the layout is not added and the fields stay null.
     */
    public static HorizontalImageListView build(Context context)
    {
        HorizontalImageListView_ horizontalimagelistview_ = new HorizontalImageListView_(context);
        horizontalimagelistview_.onFinishInflate();
        return horizontalimagelistview_;
    }

    public static HorizontalImageListView build(Context context, AttributeSet attributeset)
    {
        HorizontalImageListView_ horizontalimagelistview_ = new HorizontalImageListView_(context, attributeset);
        horizontalimagelistview_.onFinishInflate();
        return horizontalimagelistview_;
    }

    public static HorizontalImageListView build(Context context, AttributeSet attributeset, int defStyle)
    {
        HorizontalImageListView_ horizontalimagelistview_ = new HorizontalImageListView_(context, attributeset, defStyle);
        horizontalimagelistview_.onFinishInflate();
        return horizontalimagelistview_;
    }

    /**
     * Swaps in this view's notifier only while registering, then puts back whatever notifier was
     * current before, so other views being set up are unaffected.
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
            // Attaches the layout's views as children of this view, which is where the lookups in
            // onViewChanged search.
            inflate(getContext(), R.layout.view_horizontal_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Lookups go through this view's findViewById, and an id that is not found leaves its field
     * null. No init step follows the binding here.
     */
    public void onViewChanged(HasViews hasviews)
    {
        mScrollView = (HorizontalScrollView)hasviews.internalFindViewById(2131297822);
        mLayoutBase = (LinearLayout)hasviews.internalFindViewById(R.id.item_list);
        mEmptyHint = (TextView)hasviews.internalFindViewById(2131296962);
    }
}
