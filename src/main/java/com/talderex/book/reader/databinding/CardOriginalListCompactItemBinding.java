/*
 * Declares the data-binding contract for the card_original_list_compact_item layout: author and
 * title text views, a cover, a rating label, a tag view and one bindable OriginalListItem. The
 * static inflate and bind overloads all pass this layout ID and a binding component to
 * ViewDataBinding. The resulting instance receives its item through setItem, which a concrete
 * subclass implements.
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
import com.talderex.book.reader.view.IconTextRoundCornerLabelView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;
import com.talderex.book.reader.widget.TextView;

public abstract class CardOriginalListCompactItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  /**
   * Typed as IconTextRoundCornerLabelView, so the view under the rating slot in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final IconTextRoundCornerLabelView rating;

  /**
   * Typed as WorksRoundTagView. The field name tag is unrelated to View's own tag.
   */
  @NonNull
  public final WorksRoundTagView tag;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setItem. It stays null until an item is set, and getItem
   * returns it as is.
   */
  @Bindable
  protected OriginalListWidgetCardEntity.OriginalListItem mItem;

  protected CardOriginalListCompactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, WorksCoverView cover,
      IconTextRoundCornerLabelView rating, WorksRoundTagView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.rating = rating;
    this.tag = tag;
    this.title = title;
  }

  public abstract void setItem(
      @Nullable OriginalListWidgetCardEntity.OriginalListItem item);

  @Nullable
  public OriginalListWidgetCardEntity.OriginalListItem getItem() {
    return mItem;
  }

  @NonNull
  public static CardOriginalListCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Omitting the component falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardOriginalListCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the compact item layout and returns its binding cast to this type.
    return ViewDataBinding.<CardOriginalListCompactItemBinding>inflateInternal(inflater, R.layout.card_original_list_compact_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardOriginalListCompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardOriginalListCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardOriginalListCompactItemBinding>inflateInternal(inflater, R.layout.card_original_list_compact_item, null, false, component);
  }

  public static CardOriginalListCompactItemBinding bind(@NonNull View view) {
    // The view should be the root of a card_original_list_compact_item inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardOriginalListCompactItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout, and the cast assumes it belongs to this
    // class.
    return (CardOriginalListCompactItemBinding)bind(component, view, R.layout.card_original_list_compact_item);
  }
}
