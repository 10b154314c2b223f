/*
 * Declares the data-binding holder for a latest-update item: a WorksCoverView, an info text and a
 * title text, plus two bindable variables, a WorksV1 and a WorksClickedHandler. The setters are
 * abstract so a subclass can record changes and schedule rebinding; the getters just return the
 * stored fields. The static inflate and bind overloads take the default binding component when
 * none is passed, and hand the layout to ViewDataBinding to build the concrete holder.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV1;
import com.talderex.book.reader.view.WorksCoverView;

public abstract class ViewLatestUpdateItemBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setters and read when bindings run and when the root is clicked. A
   * null handler makes clicks do nothing.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  @Bindable
  protected WorksV1 mWorks;

  protected ViewLatestUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorksCoverView cover, TextView info, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public abstract void setWorks(@Nullable WorksV1 works);

  @Nullable
  public WorksV1 getWorks() {
    return mWorks;
  }

  @NonNull
  public static ViewLatestUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's default component. root
    // and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLatestUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLatestUpdateItemBinding>inflateInternal(inflater, R.layout.view_latest_update_item_, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLatestUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLatestUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a view
    // hierarchy.
    return ViewDataBinding.<ViewLatestUpdateItemBinding>inflateInternal(inflater, R.layout.view_latest_update_item_, null, false, component);
  }

  @NonNull
  public static ViewLatestUpdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLatestUpdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from this layout, since the holder returned for this layout ID is cast to
    // this type.
    return (ViewLatestUpdateItemBinding)bind(component, view, R.layout.view_latest_update_item_);
  }
}
