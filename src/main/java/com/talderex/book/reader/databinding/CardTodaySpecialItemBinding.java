/*
 * Declares the abstract data-binding type for the card_today_special_item layout. It exposes seven
 * views as final fields and one bindable WorksV1 item that a concrete subclass applies to them.
 * The inflate overloads create the layout through the data-binding runtime, optionally under a
 * parent, and the bind overloads wrap an already inflated view. Overloads without a component
 * argument pass the shared default component.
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
import com.talderex.book.reader.entity.WorksV1;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class CardTodaySpecialItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView fakePrice;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final TextView tag;

  @NonNull
  public final RoundedConstraintLayout tagsContainer;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setItem. getItem returns it as is, and it is null until the
   * first set.
   */
  @Bindable
  protected WorksV1 mItem;

  /**
   * The subclass passes the views in this parameter order, taking each from its slot array. The
   * local field count goes straight to the runtime.
   */
  protected CardTodaySpecialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, WorksCoverView cover, TextView fakePrice, TextView realPrice, TextView tag,
      RoundedConstraintLayout tagsContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.fakePrice = fakePrice;
    this.realPrice = realPrice;
    this.tag = tag;
    this.tagsContainer = tagsContainer;
    this.title = title;
  }

  public abstract void setItem(@Nullable WorksV1 item);

  @Nullable
  public WorksV1 getItem() {
    return mItem;
  }

  @NonNull
  public static CardTodaySpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardTodaySpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.card_today_special_item, and the runtime returns the
    // binding it associates with that layout, typed here as this class.
    return ViewDataBinding.<CardTodaySpecialItemBinding>inflateInternal(inflater, R.layout.card_today_special_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardTodaySpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardTodaySpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTodaySpecialItemBinding>inflateInternal(inflater, R.layout.card_today_special_item, null, false, component);
  }

  public static CardTodaySpecialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardTodaySpecialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding by this layout id, so the view must come from
    // card_today_special_item.
    return (CardTodaySpecialItemBinding)bind(component, view, R.layout.card_today_special_item);
  }
}
