/*
 * Exposes seven child views of item_editor_strongly_rec_widget_3 and one bindable item of type
 * StronglyRecWidgetCardEntity.StronglyRecData, plus static factories for getting an instance. The
 * inflate overloads end in inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Callers hand data in through setItem, which a subclass implements, and read it back with
 * getItem. The fields and getItem only hold what the subclass stores.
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
import com.talderex.book.reader.view.WorksRankInfoView;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemEditorStronglyRecWidget3Binding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final ImageView coverBottomIcon;

  @NonNull
  public final WorksRankInfoView rankInfoRec;

  @NonNull
  public final TextView recTags;

  @NonNull
  public final TextView title;

  @Bindable
  protected StronglyRecWidgetCardEntity.StronglyRecData mItem;

  /**
   * Takes the views in a fixed order that a subclass must match. Unlike the rally layouts, this
   * one has no rank field.
   */
  protected ItemEditorStronglyRecWidget3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, android.widget.TextView author, WorksCoverView cover,
      ImageView coverBottomIcon, WorksRankInfoView rankInfoRec, TextView recTags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.author = author;
    this.cover = cover;
    this.coverBottomIcon = coverBottomIcon;
    this.rankInfoRec = rankInfoRec;
    this.recTags = recTags;
    this.title = title;
  }

  /**
   * Left to the subclass, which must store the item in mItem and schedule the views to be updated
   * from it.
   */
  public abstract void setItem(@Nullable StronglyRecWidgetCardEntity.StronglyRecData item);

  @Nullable
  public StronglyRecWidgetCardEntity.StronglyRecData getItem() {
    // Returns the stored item directly, so a caller sees the same object that was set, including
    // null.
    return mItem;
  }

  @NonNull
  public static ItemEditorStronglyRecWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorStronglyRecWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument to inflateInternal sets the returned binding type for this layout.
    return ViewDataBinding.<ItemEditorStronglyRecWidget3Binding>inflateInternal(inflater, R.layout.item_editor_strongly_rec_widget_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorStronglyRecWidget3Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorStronglyRecWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemEditorStronglyRecWidget3Binding>inflateInternal(inflater, R.layout.item_editor_strongly_rec_widget_3, null, false, component);
  }

  public static ItemEditorStronglyRecWidget3Binding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorStronglyRecWidget3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be this layout's root. The result of bind is cast to this type.
    return (ItemEditorStronglyRecWidget3Binding)bind(component, view, R.layout.item_editor_strongly_rec_widget_3);
  }
}
