/*
 * Declares the data-binding holder for the card_hot_fandom_item layout. The layout shows one
 * fandom, with its first work in an included first-item card, its remaining works in a list, a
 * title row and a refresh text. The holder keeps the bound HotFandomWidgetCardEntity.Data, and the
 * concrete setEntity stores it and schedules a refresh. The static inflate and bind overloads
 * create or wrap the layout through ViewDataBinding, defaulting to
 * DataBindingUtil.getDefaultComponent().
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
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.home.WidgetRecyclerView;
import com.talderex.book.reader.widget.TextView;

public abstract class CardHotFandomItemBinding extends ViewDataBinding {
  /**
   * This is the nested binding for the included first-item layout. The concrete binding passes the
   * first work to it and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final CardFandomListFirstItemBinding coverWorks;

  /**
   * This title row receives the fandom's click listener, while the title text goes to a separate
   * inner view.
   */
  @NonNull
  public final RoundedLinearLayout fandomTitle;

  /**
   * Receives the rest of the works through bindHotFandomWorksList.
   */
  @NonNull
  public final WidgetRecyclerView list;

  /**
   * Shows the fandom's switch text.
   */
  @NonNull
  public final TextView refresh;

  /**
   * Holds the last entity passed to setEntity; a null entity clears every bound value.
   */
  @Bindable
  protected HotFandomWidgetCardEntity.Data mEntity;

  /**
   * _localFieldCount counts the observed fields, and the shown subclass passes 1 for the nested
   * coverWorks binding.
   */
  protected CardHotFandomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardFandomListFirstItemBinding coverWorks, RoundedLinearLayout fandomTitle,
      WidgetRecyclerView list, TextView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverWorks = coverWorks;
    this.fandomTitle = fandomTitle;
    this.list = list;
    this.refresh = refresh;
  }

  public abstract void setEntity(@Nullable HotFandomWidgetCardEntity.Data entity);

  @Nullable
  public HotFandomWidgetCardEntity.Data getEntity() {
    return mEntity;
  }

  @NonNull
  public static CardHotFandomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHotFandomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardHotFandomItemBinding>inflateInternal(inflater, R.layout.card_hot_fandom_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardHotFandomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHotFandomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<CardHotFandomItemBinding>inflateInternal(inflater, R.layout.card_hot_fandom_item, null, false, component);
  }

  public static CardHotFandomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardHotFandomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from card_hot_fandom_item.
    return (CardHotFandomItemBinding)bind(component, view, R.layout.card_hot_fandom_item);
  }
}
