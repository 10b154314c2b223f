/*
 * Subclass of WorksFilterPricePanel that inflates R.layout.panel_works_filter_price into itself
 * and looks up the panel's title, group, grid and container views into the superclass fields. It
 * also attaches click handlers for the restore and confirm buttons, then calls init(). Each
 * constructor registers the instance with its own OnViewChangedNotifier, and inflation in
 * onFinishInflate fires that notifier, which calls onViewChanged. The static build factories
 * construct an instance and call onFinishInflate directly, for use from code rather than from an
 * XML layout.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorksFilterPricePanel_ extends WorksFilterPricePanel implements
        HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate, so later calls skip inflation and view binding.
     */
    private boolean alreadyInflated_ = false;

    public WorksFilterPricePanel_(Context context) {
        super(context);
        init_();
    }

    public WorksFilterPricePanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WorksFilterPricePanel_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static WorksFilterPricePanel build(Context context) {
        WorksFilterPricePanel_ instance = new WorksFilterPricePanel_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Without this guard, a second call would add a second copy of the layout's children and
        // run binding and init() again. super.onFinishInflate still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.panel_works_filter_price, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is held statically. Swapping in this instance's notifier makes
        // registerOnViewChangedListener attach to it, and restoring the previous one afterwards
        // leaves whatever notifier was active before untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a different type than the caller expects fails with
        // ClassCastException at the caller's assignment, and an id missing from the layout yields
        // null.
        return (T) findViewById(id);
    }

    public static WorksFilterPricePanel build(Context context, AttributeSet attrs) {
        WorksFilterPricePanel_ instance = new WorksFilterPricePanel_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WorksFilterPricePanel build(Context context, AttributeSet attrs, int defStyle) {
        WorksFilterPricePanel_ instance = new WorksFilterPricePanel_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields other than the two buttons are assigned without null checks, so an id absent from
        // the layout leaves its field null, and init() has to tolerate that.
        mWorksTypeTitle = (TextView) hasViews.internalFindViewById(R.id.title_works_type);
        mWorksTypeGroup = (CheckedGroup) hasViews.internalFindViewById(R.id.works_type_group);
        mWorksTypeContainer = (GridLayout) hasViews.internalFindViewById(R.id.works_type_container);
        worksTypeDivider = hasViews.internalFindViewById(R.id.works_type_divider);
        mWordCount = (TextView) hasViews.internalFindViewById(R.id.title_word_count);
        mWordCountGroup = (CheckedGroup) hasViews.internalFindViewById(R.id.word_count_group);
        mWordCountContainer = (GridLayout) hasViews.internalFindViewById(R.id.word_count_level_container);
        mWritingProgressTitle = (TextView) hasViews.internalFindViewById(R.id.title_writing_progress);
        mWritingProgressGroup = (CheckedGroup) hasViews.internalFindViewById(R.id.progress_type_group);
        mWrittingProgressContainer = (GridLayout) hasViews.internalFindViewById(R.id.progress_container);
        mPriceBanner = (TextView) hasViews.internalFindViewById(R.id.price_banner);
        mTopViews = hasViews.internalFindViewById(R.id.top_views);
        mBottomViews = hasViews.internalFindViewById(R.id.bottom_views);

        mPriceKindTitle = (TextView) hasViews.internalFindViewById(R.id.title_price_kind);
        mPriceKindGroup = (CheckedGroup) hasViews.internalFindViewById(R.id.price_kind_group);
        mPriceKindContainer = (GridLayout) hasViews.internalFindViewById(R.id.price_kind_group_container);
        mPriceContainer = (LinearLayout) hasViews.internalFindViewById(R.id.container_price_kind);

        View view_btn_restore = hasViews.internalFindViewById(R.id.btn_restore);
        View view_btn_confirm = hasViews.internalFindViewById(R.id.btn_confirm);

        // Listeners are attached only if the buttons exist, so a layout without them has no
        // restore or confirm action.
        if (view_btn_restore != null) {
            view_btn_restore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorksFilterPricePanel_.this.onRestoreBtnClicked();
                }
            });
        }
        if (view_btn_confirm != null) {
            view_btn_confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorksFilterPricePanel_.this.onConfirmBtnClicked();
                }
            });
        }
        // init() runs last, so it sees every field above already assigned.
        init();
    }
}
