/*
 * Exposes the views of the item_tailored_rec_widget layout as final fields and holds the
 * recommendation item they display. Every static inflate or bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. When no component is given, they pass
 * DataBindingUtil's default component. The result is cast to this type, and the concrete subclass
 * supplies setItem. Callers inflate or bind first and then set the item; getItem returns the last
 * item set, or null before any.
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
import com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemTailoredRecWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final WorksRankInfoView rankInfoRec;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView title;

  @Bindable
  protected TailoredRecWidgetCardEntity.RecData mItem;

  /**
   * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable slots to reserve for change listeners.
   */
  protected ItemTailoredRecWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractText, TextView author, WorksCoverView cover, WorksRankInfoView rankInfoRec,
      TextView reason, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.rankInfoRec = rankInfoRec;
    this.reason = reason;
    this.title = title;
  }

  public abstract void setItem(@Nullable TailoredRecWidgetCardEntity.RecData item);

  @Nullable
  public TailoredRecWidgetCardEntity.RecData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTailoredRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component carries any app-wide binding adapter instance set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTailoredRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater still uses root to build layout
    // params for the new view but does not add it.
    return ViewDataBinding.<ItemTailoredRecWidgetBinding>inflateInternal(inflater, R.layout.item_tailored_rec_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTailoredRecWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTailoredRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<ItemTailoredRecWidgetBinding>inflateInternal(inflater, R.layout.item_tailored_rec_widget, null, false, component);
  }

  public static ItemTailoredRecWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTailoredRecWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_tailored_rec_widget inflation, since
    // the lookup is keyed by that layout id.
    return (ItemTailoredRecWidgetBinding)bind(component, view, R.layout.item_tailored_rec_widget);
  }
}
