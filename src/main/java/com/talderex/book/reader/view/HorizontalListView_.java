/*
 * Extends HorizontalListView so that its fields are bound after inflation. Each constructor
 * registers this view on its own view-change notifier. The first onFinishInflate adds
 * view_horizontal_list when the view has no children yet, then notifies, so onViewChanged fills
 * the scroll view, item container and empty-hint fields. build covers views created in code by
 * making that first onFinishInflate call itself.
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

public final class HorizontalListView_ extends HorizontalListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added and the fields bound only once per instance.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public HorizontalListView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public HorizontalListView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public HorizontalListView_(Context context, AttributeSet attributeset, int defStyle)
    {
        super(context, attributeset, defStyle);
        alreadyInflated_ = false;
        onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    /**
     * Code-built views get no onFinishInflate from the framework, so this call is what adds the
     * layout and binds the fields.
     */
    public static HorizontalListView build(Context context)
    {
        HorizontalListView_ horizontallistview_ = new HorizontalListView_(context);
        horizontallistview_.onFinishInflate();
        return horizontallistview_;
    }

    public static HorizontalListView build(Context context, AttributeSet attributeset)
    {
        HorizontalListView_ horizontallistview_ = new HorizontalListView_(context, attributeset);
        horizontallistview_.onFinishInflate();
        return horizontallistview_;
    }

    public static HorizontalListView build(Context context, AttributeSet attributeset, int defStyle)
    {
        HorizontalListView_ horizontallistview_ = new HorizontalListView_(context, attributeset, defStyle);
        horizontallistview_.onFinishInflate();
        return horizontallistview_;
    }

    /**
     * Registration happens while this view's notifier is temporarily current; the earlier notifier
     * is restored afterwards.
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
            // Children from an XML declaration are kept and the layout is not added, so the ids
            // bound below must then be found among those children.
            if (getChildCount() == 0)
            {
                inflate(getContext(), R.layout.view_horizontal_list, this);
            }
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Fills the superclass fields from this view's hierarchy; each lookup that finds nothing
     * leaves its field null.
     */
    public void onViewChanged(HasViews hasviews)
    {
        mScrollView = (HorizontalScrollView)hasviews.internalFindViewById(2131297822);
        mLayoutBase = (LinearLayout)hasviews.internalFindViewById(R.id.item_list);
        mEmptyHint = (TextView)hasviews.internalFindViewById(2131296962);
    }
}
