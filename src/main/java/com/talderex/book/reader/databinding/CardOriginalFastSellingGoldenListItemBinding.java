/*
 * Declares the data-binding contract for the card_original_fast_selling_golden_list_item layout:
 * author and title text views, a cover view, and one bindable OriginalListItem. The static inflate
 * and bind overloads all pass this layout ID and a binding component to ViewDataBinding, and the
 * resulting subclass instance receives its data through setItem.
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
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class CardOriginalFastSellingGoldenListItemBinding extends ViewDataBinding {
  /**
   * Typed as the app's widget.TextView, so the layout must declare that class for author and
   * title.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView title;

  /**
   * Only setItem in the subclass writes this field. getItem returns null until an item is set.
   */
  @Bindable
  protected OriginalListWidgetCardEntity.OriginalListItem mItem;

  protected CardOriginalFastSellingGoldenListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, WorksCoverView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.title = title;
  }

  public abstract void setItem(
      @Nullable OriginalListWidgetCardEntity.OriginalListItem item);

  @Nullable
  public OriginalListWidgetCardEntity.OriginalListItem getItem() {
    return mItem;
  }

  @NonNull
  public static CardOriginalFastSellingGoldenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardOriginalFastSellingGoldenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding attached to its root. The
    // result is cast to this abstract type.
    return ViewDataBinding.<CardOriginalFastSellingGoldenListItemBinding>inflateInternal(inflater, R.layout.card_original_fast_selling_golden_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardOriginalFastSellingGoldenListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardOriginalFastSellingGoldenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardOriginalFastSellingGoldenListItemBinding>inflateInternal(inflater, R.layout.card_original_fast_selling_golden_list_item, null, false, component);
  }

  /**
   * The view passed in should be the root of this layout; the base bind resolves the binding for
   * it.
   */
  public static CardOriginalFastSellingGoldenListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardOriginalFastSellingGoldenListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type assumes the view was inflated from
    // card_original_fast_selling_golden_list_item.
    return (CardOriginalFastSellingGoldenListItemBinding)bind(component, view, R.layout.card_original_fast_selling_golden_list_item);
  }
}
