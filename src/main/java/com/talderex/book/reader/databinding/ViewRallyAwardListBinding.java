/*
 * Binding entry points for the view_rally_award_list layout, carrying one bindable variable, the
 * award list widget held in mData. setData is left to the subclass, which decides what storing a
 * new value involves, while getData returns whatever was last stored, or null before any set. The
 * static factories inflate or bind this layout and return the subclass through ViewDataBinding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity;

public abstract class ViewRallyAwardListBinding extends ViewDataBinding {
  @Bindable
  protected RallyAwardListWidgetCardEntity.RallyAwardItemListWidget mData;

  protected ViewRallyAwardListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted.
   */
  public abstract void setData(@Nullable RallyAwardListWidgetCardEntity.RallyAwardItemListWidget data);

  @Nullable
  public RallyAwardListWidgetCardEntity.RallyAwardItemListWidget getData() {
    // Returns the last value stored by the subclass; null until one is set.
    return mData;
  }

  @NonNull
  public static ViewRallyAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding without a cast.
    return ViewDataBinding.<ViewRallyAwardListBinding>inflateInternal(inflater, R.layout.view_rally_award_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRallyAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRallyAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root gets no parent layout parameters.
    return ViewDataBinding.<ViewRallyAwardListBinding>inflateInternal(inflater, R.layout.view_rally_award_list, null, false, component);
  }

  public static ViewRallyAwardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRallyAwardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ViewRallyAwardListBinding)bind(component, view, R.layout.view_rally_award_list);
  }
}
