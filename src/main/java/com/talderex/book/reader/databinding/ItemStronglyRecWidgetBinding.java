/*
 * Declares the data-bound holder for the strongly recommended widget item: six view fields plus a
 * bindable StronglyRecData item whose setter is left to the subclass. The static inflate and bind
 * methods go through ViewDataBinding with this item layout's id, and that id selects the concrete
 * subclass. Once the item is set, the subclass copies its cover, cover label, title, author and
 * abstract into the views.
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
import com.talderex.book.reader.widget.TextView;

public abstract class ItemStronglyRecWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final ImageView coverBottomIcon;

  @NonNull
  public final TextView recTags;

  @NonNull
  public final TextView title;

  /**
   * Read through getItem and written only by the subclass's setItem, which also marks the bindings
   * dirty.
   */
  @Bindable
  protected StronglyRecWidgetCardEntity.StronglyRecData mItem;

  /**
   * The subclass supplies every view reference after mapping the inflated tree. _localFieldCount
   * tells the base how many observable fields it tracks.
   */
  protected ItemStronglyRecWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, TextView author, WorksCoverView cover, ImageView coverBottomIcon,
      TextView recTags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.coverBottomIcon = coverBottomIcon;
    this.recTags = recTags;
    this.title = title;
  }

  public abstract void setItem(@Nullable StronglyRecWidgetCardEntity.StronglyRecData item);

  @Nullable
  public StronglyRecWidgetCardEntity.StronglyRecData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStronglyRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStronglyRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStronglyRecWidgetBinding>inflateInternal(inflater, R.layout.item_strongly_rec_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStronglyRecWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStronglyRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStronglyRecWidgetBinding>inflateInternal(inflater, R.layout.item_strongly_rec_widget, null, false, component);
  }

  @NonNull
  public static ItemStronglyRecWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStronglyRecWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from this layout id before the cast, so view must be the root of
    // this item layout.
    return (ItemStronglyRecWidgetBinding)bind(component, view, R.layout.item_strongly_rec_widget);
  }
}
