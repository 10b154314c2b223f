/*
 * Declares the typed holder for the card_hot_tags2_widget layout: it exposes a horizontal scroll
 * view and the tag container inside it, and keeps one bindable widget entity. Callers get an
 * instance from an inflate overload or from bind on an existing view, then hand the entity to
 * setEntity, whose body lives in the subclass. Each overload without a component argument passes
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
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity;
import com.talderex.book.reader.view.LimitedFlexBoxView;
import com.talderex.book.reader.view.ObservableHorizontalScrollView;

public abstract class CardHotTags2WidgetBinding extends ViewDataBinding {
  @NonNull
  public final ObservableHorizontalScrollView scrollView;

  @NonNull
  public final LimitedFlexBoxView tagsContainer;

  /**
   * Last entity passed to setEntity, returned unchanged by getEntity; it stays null until one is
   * set.
   */
  @Bindable
  protected HotTag2WidgetCardEntity mEntity;

  /**
   * Receives both views already found in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected CardHotTags2WidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableHorizontalScrollView scrollView, LimitedFlexBoxView tagsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
  }

  /**
   * The subclass stores the entity, marks it dirty and schedules a rebind, so the tag container
   * changes on a later pass.
   */
  public abstract void setEntity(@Nullable HotTag2WidgetCardEntity entity);

  @Nullable
  public HotTag2WidgetCardEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static CardHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_hot_tags2_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CardHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<CardHotTags2WidgetBinding>inflateInternal(inflater, R.layout.card_hot_tags2_widget, root, attachToRoot, component);
  }

  @NonNull
  public static CardHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.card_hot_tags2_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CardHotTags2WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardHotTags2WidgetBinding>inflateInternal(inflater, R.layout.card_hot_tags2_widget, null, false, component);
  }

  public static CardHotTags2WidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CardHotTags2WidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout on view; the cast assumes view came from
    // card_hot_tags2_widget.
    return (CardHotTags2WidgetBinding)bind(component, view, R.layout.card_hot_tags2_widget);
  }
}
