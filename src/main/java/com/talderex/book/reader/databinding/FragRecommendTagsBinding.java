/*
 * Holds typed, final view fields for the frag_recommend_tags layout and static factories that
 * inflate it or attach to an existing view through the data binding runtime. Overloads without a
 * component argument fill in the default component and delegate to the deprecated overloads. Those
 * overloads pass R.layout.frag_recommend_tags to ViewDataBinding, which creates the concrete
 * subclass that supplies the fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.SearchView;
import com.talderex.book.reader.widget.TextView;

public abstract class FragRecommendTagsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundedLinearLayout indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ConstraintLayout searchContainer;

  /**
   * The concrete subclass supplies the five views, already found by slot. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected FragRecommendTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RoundedLinearLayout indicator, RecyclerView list, SearchView search,
      ConstraintLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.indicator = indicator;
    this.list = list;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static FragRecommendTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so behavior matches the process-wide setting.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRecommendTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The root is added to container
    // only when attachToParent is true.
    return ViewDataBinding.<FragRecommendTagsBinding>inflateInternal(inflater, R.layout.frag_recommend_tags, container, attachToParent, component);
  }

  @NonNull
  public static FragRecommendTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRecommendTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<FragRecommendTagsBinding>inflateInternal(inflater, R.layout.frag_recommend_tags, null, false, component);
  }

  @NonNull
  public static FragRecommendTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragRecommendTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from frag_recommend_tags, because the runtime
    // picks the binding type from the layout id.
    return (FragRecommendTagsBinding) bind(component, view, R.layout.frag_recommend_tags);
  }
}
