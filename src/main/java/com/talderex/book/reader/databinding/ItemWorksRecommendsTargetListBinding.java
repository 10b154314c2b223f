/*
 * Abstract binding for the item_works_recommends_target_list layout: it exposes the cover, title
 * and reading-time views and one bindable RecommendTarget. The static inflate and bind methods
 * pass the layout resource to ViewDataBinding, which builds the concrete subclass. That subclass
 * fills the views from the target after setTarget is called and bindings run.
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
import com.talderex.book.reader.entity.RecommendTarget;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemWorksRecommendsTargetListBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView readingTime;

  @NonNull
  public final TextView title;

  /**
   * Written by setTarget in the concrete binding, so getTarget returns null before the first call.
   */
  @Bindable
  protected RecommendTarget mTarget;

  protected ItemWorksRecommendsTargetListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WorksCoverView cover, TextView readingTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.readingTime = readingTime;
    this.title = title;
  }

  /**
   * Null is accepted; the next binding pass then passes null values to all three views.
   */
  public abstract void setTarget(@Nullable RecommendTarget target);

  @Nullable
  public RecommendTarget getTarget() {
    return mTarget;
  }

  @NonNull
  public static ItemWorksRecommendsTargetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorksRecommendsTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attachToParent is false, so the root is returned unattached.
    return ViewDataBinding.<ItemWorksRecommendsTargetListBinding>inflateInternal(inflater, R.layout.item_works_recommends_target_list, null, false, component);
  }

  @NonNull
  public static ItemWorksRecommendsTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorksRecommendsTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent, and the returned binding still covers
    // the whole layout.
    return ViewDataBinding.<ItemWorksRecommendsTargetListBinding>inflateInternal(inflater, R.layout.item_works_recommends_target_list, parent, attachToParent, component);
  }

  public static ItemWorksRecommendsTargetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorksRecommendsTargetListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from item_works_recommends_target_list.
    return (ItemWorksRecommendsTargetListBinding)bind(component, view, R.layout.item_works_recommends_target_list);
  }
}
