/*
 * Declares the data-bound holder for the older strongly recommended widget layout, with seven
 * views and the same StronglyRecData item as the newer holder. It differs in two fields: author is
 * a plain platform TextView, and there is an extra rank-info view. The static inflate and bind
 * methods go through ViewDataBinding with the old layout's id, and the concrete subclass supplies
 * setItem and the view updates.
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
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemStronglyRecWidgetOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  /**
   * This field is typed as the platform TextView, not the app's widget TextView used by the other
   * text fields, so only platform methods are available on it.
   */
  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final ImageView coverBottomIcon;

  /**
   * Present only in this older layout. The item-driven updates in the subclass never write to it.
   */
  @NonNull
  public final WorksRankInfoView rankInfoRec;

  @NonNull
  public final TextView recTags;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setItem, which also schedules the rebind that copies its fields
   * into the views.
   */
  @Bindable
  protected StronglyRecWidgetCardEntity.StronglyRecData mItem;

  protected ItemStronglyRecWidgetOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, android.widget.TextView author, WorksCoverView cover,
      ImageView coverBottomIcon, WorksRankInfoView rankInfoRec, TextView recTags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.coverBottomIcon = coverBottomIcon;
    this.rankInfoRec = rankInfoRec;
    this.recTags = recTags;
    this.title = title;
  }

  public abstract void setItem(
      @Nullable com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item);

  @Nullable
  public com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStronglyRecWidgetOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStronglyRecWidgetOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStronglyRecWidgetOldBinding>inflateInternal(inflater, R.layout.item_strongly_rec_widget_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStronglyRecWidgetOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStronglyRecWidgetOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStronglyRecWidgetOldBinding>inflateInternal(inflater, R.layout.item_strongly_rec_widget_old, null, false, component);
  }

  @NonNull
  public static ItemStronglyRecWidgetOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStronglyRecWidgetOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved from the old layout id before the cast, so view must be the root of
    // that layout.
    return (ItemStronglyRecWidgetOldBinding)bind(component, view, R.layout.item_strongly_rec_widget_old);
  }
}
