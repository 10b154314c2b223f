/*
 * Declares the typed handle for a discussion list item: a cover view and info and title texts
 * fixed at construction, plus a bindable MyDiscussions value held as note. inflate and bind hand
 * the item_my_discussions layout id to ViewDataBinding. setNote is left to a subclass, which
 * decides how note reaches the views.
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
import com.talderex.book.reader.entity.MyDiscussions;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemMyDiscussionsBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  /**
   * Exposed through getNote; null until setNote stores a value.
   */
  @Bindable
  protected MyDiscussions mNote;

  protected ItemMyDiscussionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorksCoverView cover, TextView info, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.info = info;
    this.title = title;
  }

  public abstract void setNote(@Nullable MyDiscussions note);

  @Nullable
  public MyDiscussions getNote() {
    return mNote;
  }

  /**
   * Uses the default component; attachToRoot true adds the new view to root.
   */
  @NonNull
  public static ItemMyDiscussionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDiscussionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyDiscussionsBinding>inflateInternal(inflater, R.layout.item_my_discussions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyDiscussionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated with no parent, so no parent layout params are applied and the caller must attach the
   * root.
   */
  @NonNull
  @Deprecated
  public static ItemMyDiscussionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyDiscussionsBinding>inflateInternal(inflater, R.layout.item_my_discussions, null, false, component);
  }

  public static ItemMyDiscussionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that casts the base bind result for item_my_discussions, so view must be that
   * layout's root.
   */
  @Deprecated
  public static ItemMyDiscussionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyDiscussionsBinding)bind(component, view, R.layout.item_my_discussions);
  }
}
