/*
 * Declares the data-binding holder for the card_half_width_item layout, with a cover, a title and
 * a desc view plus the bound OriginalListWidgetCardEntity.OriginalListItem. The inflate overloads
 * create the layout with ViewDataBinding.inflateInternal, and bind wraps an existing view; both
 * default to DataBindingUtil.getDefaultComponent(). The concrete setItem stores the item and
 * schedules the views to be refreshed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;

public abstract class CardHalfWidthItemBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  /**
   * executeBindings in the concrete binding never writes desc, so its contents come from the
   * layout or from the caller.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Holds the last item passed to setItem, which getItem returns and the binding pass reads from.
   */
  @Bindable
  protected OriginalListWidgetCardEntity.OriginalListItem mItem;

  protected CardHalfWidthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorksCoverView cover, TextView desc, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  /**
   * A null item is allowed, and the rebind then clears the title and the cover values.
   */
  public abstract void setItem(@Nullable OriginalListWidgetCardEntity.OriginalListItem item);

  @Nullable
  public OriginalListWidgetCardEntity.OriginalListItem getItem() {
    return mItem;
  }

  @NonNull
  public static CardHalfWidthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHalfWidthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardHalfWidthItemBinding>inflateInternal(inflater, R.layout.card_half_width_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardHalfWidthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHalfWidthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<CardHalfWidthItemBinding>inflateInternal(inflater, R.layout.card_half_width_item, null, false, component);
  }

  public static CardHalfWidthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardHalfWidthItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from card_half_width_item.
    return (CardHalfWidthItemBinding)bind(component, view, R.layout.card_half_width_item);
  }
}
