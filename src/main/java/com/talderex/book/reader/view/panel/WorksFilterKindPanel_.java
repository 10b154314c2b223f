/*
 * Subclass that carries out the wiring the base panel declares through annotations. Each
 * constructor injects the kind manager while this instance's notifier is temporarily installed.
 * The build factories then call onFinishInflate, which inflates the layout once and fires
 * onViewChanged. That method binds both lists, attaches click listeners that pass the clicked
 * adapter item to the base handlers, and then calls init. loadListData and updateList are
 * overridden to run the base code on a background thread and on the UI thread respectively.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksKind;
import com.talderex.book.reader.manager.WorksKindManager_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorksFilterKindPanel_ extends WorksFilterKindPanel
    implements HasViews, OnViewChangedListener
{

    /**
     * onFinishInflate can be reached both from a build factory and from XML inflation, and this
     * flag keeps the layout from being inflated twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WorksFilterKindPanel_(Context context) {
        super(context);
        init_();
    }

    public WorksFilterKindPanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WorksFilterKindPanel_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Constructing the view in code does not trigger onFinishInflate, so the factory calls it to
     * inflate and bind the views.
     */
    public static WorksFilterKindPanel build(Context context) {
        WorksFilterKindPanel_ instance = new WorksFilterKindPanel_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.panel_works_filter_kind, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is currently installed, so this instance's
        // notifier is swapped in and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mWorksKindManager = WorksKindManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static WorksFilterKindPanel build(Context context, AttributeSet attrs) {
        WorksFilterKindPanel_ instance = new WorksFilterKindPanel_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WorksFilterKindPanel build(Context context, AttributeSet attrs, int defStyle) {
        WorksFilterKindPanel_ instance = new WorksFilterKindPanel_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks that id, which is why listeners are
        // attached only when the list exists.
        mWorksKindDetailList = ((ListView) hasViews.findViewById(R.id.works_kind_detail_list));
        mWorksKindIndexList = ((ListView) hasViews.findViewById(R.id.works_kind_index_list));
        if (mWorksKindIndexList!= null) {
            mWorksKindIndexList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row's adapter item is cast to WorksKind and forwarded to the
                    // base click handler.
                    WorksFilterKindPanel_.this.onWorksKindIndexItemClicked(((WorksKind) parent.getAdapter().getItem(position)));
                }
            }
            );
        }
        if (mWorksKindDetailList!= null) {
            mWorksKindDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    WorksFilterKindPanel_.this.onWorksKindDetailItemClicked(((WorksKind) parent.getAdapter().getItem(position)));
                }
            }
            );
        }
        // init runs last, after both list fields are assigned, because initIndexList and
        // initDetailList dereference them.
        init();
    }

    @Override
    void updateList(final List<WorksKind> indexList) {
        // The base updateList touches views, so it is posted to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                WorksFilterKindPanel_.super.updateList(indexList);
            }
        }, 0);
    }

    @Override
    void loadListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // A Throwable here, such as the IllegalStateException for a missing container,
                    // goes to the default uncaught exception handler rather than back to the
                    // caller of setContainer.
                    WorksFilterKindPanel_.super.loadListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
