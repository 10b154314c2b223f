/*
 * Exposes the six views of the view_rally_award_list_item2 layout and two bindable variables: the
 * award item whose data fills those views and the handler that receives clicks. The setters are
 * abstract, so the subclass decides how a new value leads to a rebind, while the getters return
 * the last stored value or null. The title, desc and abstractInfo fields use the TextView class
 * from the app's widget package; score is a plain android.widget.TextView.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewRallyAwardListItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView abstractInfo;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView desc;

  /**
   * Fully qualified because the imported TextView names the widget package's class, not Android's.
   */
  @NonNull
  public final android.widget.TextView score;

  @NonNull
  public final TextView title;

  @Bindable
  protected WorksClickedHandler mClickedHandler;

  @Bindable
  protected RallyAwardListWidgetCardEntity.AwardItem mAwardItem;

  /**
   * Stores the located views only; the two variables stay null until their setters run.
   */
  protected ViewRallyAwardListItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractInfo, ImageView awardIcon, WorksCoverView cover,
      TextView desc, android.widget.TextView score, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractInfo = abstractInfo;
    this.awardIcon = awardIcon;
    this.cover = cover;
    this.desc = desc;
    this.score = score;
    this.title = title;
  }

  /**
   * Null is accepted.
   */
  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    // Returns the last handler stored by the subclass; null until one is set.
    return mClickedHandler;
  }

  /**
   * Null is accepted.
   */
  public abstract void setAwardItem(@Nullable RallyAwardListWidgetCardEntity.AwardItem awardItem);

  @Nullable
  public RallyAwardListWidgetCardEntity.AwardItem getAwardItem() {
    // Returns the last award item stored by the subclass; null until one is set.
    return mAwardItem;
  }

  @NonNull
  public static ViewRallyAwardListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAwardListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding without a cast.
    return ViewDataBinding.<ViewRallyAwardListItem2Binding>inflateInternal(inflater, R.layout.view_rally_award_list_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAwardListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAwardListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root gets no parent layout parameters.
    return ViewDataBinding.<ViewRallyAwardListItem2Binding>inflateInternal(inflater, R.layout.view_rally_award_list_item2, null, false, component);
  }

  public static ViewRallyAwardListItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyAwardListItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ViewRallyAwardListItem2Binding)bind(component, view, R.layout.view_rally_award_list_item2);
  }
}
