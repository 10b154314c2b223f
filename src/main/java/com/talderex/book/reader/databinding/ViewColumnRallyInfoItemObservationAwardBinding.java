/*
 * Exposes the observation heading text, its RecyclerView and the enclosing ConstraintLayout of the
 * view_column_rally_info_item_observation_award layout as typed fields of a data binding.
 * Instances come only from the static factories. inflate goes through
 * ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind, both keyed by this
 * layout id and both falling back to DataBindingUtil's default component. The library, not this
 * class, picks the subclass that fills the fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;

public abstract class ViewColumnRallyInfoItemObservationAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivRallyObservation;

  @NonNull
  public final RecyclerView ivRallyObservationList;

  @NonNull
  public final ConstraintLayout rallyObservationItem;

  /**
   * Keeps only the three view references; the base constructor stores the component, the root and
   * the count of observed fields.
   */
  protected ViewColumnRallyInfoItemObservationAwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivRallyObservation, RecyclerView ivRallyObservationList,
      ConstraintLayout rallyObservationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRallyObservation = ivRallyObservation;
    this.ivRallyObservationList = ivRallyObservationList;
    this.rallyObservationItem = rallyObservationItem;
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationAwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyInfoItemObservationAwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The given root and the attach flag pass straight to inflateInternal, which decides whether
    // the new view joins that parent.
    return ViewDataBinding.<ViewColumnRallyInfoItemObservationAwardBinding>inflateInternal(inflater, R.layout.view_column_rally_info_item_observation_award, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnRallyInfoItemObservationAwardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyInfoItemObservationAwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attaching is off, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ViewColumnRallyInfoItemObservationAwardBinding>inflateInternal(inflater, R.layout.view_column_rally_info_item_observation_award, null, false, component);
  }

  public static ViewColumnRallyInfoItemObservationAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColumnRallyInfoItemObservationAwardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view instead of inflating, so the view must be the root of this same
    // layout for the layout-id lookup to match.
    return (ViewColumnRallyInfoItemObservationAwardBinding)bind(component, view, R.layout.view_column_rally_info_item_observation_award);
  }
}
