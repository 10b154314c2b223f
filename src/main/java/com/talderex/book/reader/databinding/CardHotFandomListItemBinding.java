/*
 * Declares the typed holder for the card_hot_fandom_list_item layout: it exposes the author and
 * title text views and the cover view, and keeps one bindable works item. Callers get an instance
 * from an inflate overload or from bind on an existing view, then push the item in through
 * setItem, whose body lives in the subclass. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one.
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
import com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public abstract class CardHotFandomListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView title;

  /**
   * Last item passed to setItem, returned unchanged by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected HotFandomWidgetCardEntity.Works mItem;

  /**
   * Receives the three views already found in the inflated hierarchy; _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected CardHotFandomListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, WorksCoverView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.title = title;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views change on
   * the next binding pass, not at once.
   */
  public abstract void setItem(@Nullable HotFandomWidgetCardEntity.Works item);

  @Nullable
  public HotFandomWidgetCardEntity.Works getItem() {
    return mItem;
  }

  @NonNull
  public static CardHotFandomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_hot_fandom_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CardHotFandomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<CardHotFandomListItemBinding>inflateInternal(inflater, R.layout.card_hot_fandom_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardHotFandomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_hot_fandom_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CardHotFandomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters until a container adds it.
    return ViewDataBinding.<CardHotFandomListItemBinding>inflateInternal(inflater, R.layout.card_hot_fandom_list_item, null, false, component);
  }

  public static CardHotFandomListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CardHotFandomListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout on view; the cast assumes view came from
    // card_hot_fandom_list_item.
    return (CardHotFandomListItemBinding)bind(component, view, R.layout.card_hot_fandom_list_item);
  }
}
