/*
 * Declares the data-binding holder for the card_fandom_list_first_item layout, which keeps the
 * cover, title, author, abstract and tags views and the bound HotFandomWidgetCardEntity.Works
 * item. The static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete setItem stores the item that getItem returns
 * and schedules the views to be refreshed from it.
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

public abstract class CardFandomListFirstItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  /**
   * This is the plain android.widget.TextView, unlike abstractText, tags and title, which use the
   * app's own TextView widget.
   */
  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  /**
   * Holds the last item passed to setItem, which getItem returns and the binding pass reads from;
   * it is null until something is set.
   */
  @Bindable
  protected HotFandomWidgetCardEntity.Works mItem;

  /**
   * Takes views that the subclass has already located. _localFieldCount is the number of
   * observable fields the subclass tracks, and the shown subclass passes 0.
   */
  protected CardFandomListFirstItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, android.widget.TextView author, WorksCoverView cover, TextView tags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.tags = tags;
    this.title = title;
  }

  /**
   * Implementations store the item in mItem and schedule a rebind. A null item is allowed and
   * clears the bound texts, cover and click listener.
   */
  public abstract void setItem(@Nullable HotFandomWidgetCardEntity.Works item);

  @Nullable
  public HotFandomWidgetCardEntity.Works getItem() {
    return mItem;
  }

  @NonNull
  public static CardFandomListFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardFandomListFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardFandomListFirstItemBinding>inflateInternal(inflater, R.layout.card_fandom_list_first_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardFandomListFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardFandomListFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CardFandomListFirstItemBinding>inflateInternal(inflater, R.layout.card_fandom_list_first_item, null, false, component);
  }

  public static CardFandomListFirstItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardFandomListFirstItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from card_fandom_list_first_item, because
    // the binding is looked up by that layout id.
    return (CardFandomListFirstItemBinding)bind(component, view, R.layout.card_fandom_list_first_item);
  }
}
