/*
 * Subclass that inflates panel_works_filter_sort into itself and binds its views. Each constructor
 * registers the instance as a listener on its own notifier. onFinishInflate inflates the layout
 * once and fires that notifier, which calls onViewChanged to find selection_group and then run
 * init(). The build factories call onFinishInflate directly, so instances created in code get
 * their views without XML inflation.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.talderex.book.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WorksFilterSortPanel_ extends WorksFilterSortPanel
    implements HasViews, OnViewChangedListener {

  /**
   * Stops the layout from being inflated twice if onFinishInflate is reached through build and
   * again through the framework.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public WorksFilterSortPanel_(Context context) {
    super(context);
    init_();
  }

  public WorksFilterSortPanel_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public WorksFilterSortPanel_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static WorksFilterSortPanel build(Context context) {
    WorksFilterSortPanel_ instance = new WorksFilterSortPanel_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Using this as the root adds the layout's children directly into the panel.
      inflate(getContext(), R.layout.panel_works_filter_sort, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // This instance's notifier is swapped in only long enough to register the listener. The
    // previous one is then restored, so other views being set up keep their own registration.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so the caller's expected type decides what T is.
    return (T) findViewById(id);
  }

  public static WorksFilterSortPanel build(Context context, AttributeSet attrs) {
    WorksFilterSortPanel_ instance = new WorksFilterSortPanel_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static WorksFilterSortPanel build(Context context, AttributeSet attrs, int defStyleAttr) {
    WorksFilterSortPanel_ instance = new WorksFilterSortPanel_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The group is bound before init() runs, and setContainer depends on this binding having
    // already happened.
    mSelectionGroup = (RadioGroup) hasViews.internalFindViewById(R.id.selection_group);
    init();
  }
}
