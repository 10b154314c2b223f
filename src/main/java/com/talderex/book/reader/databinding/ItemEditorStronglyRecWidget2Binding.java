/*
 * Declares the typed handle for the item_editor_strongly_rec_widget_2 layout: two TextViews, title
 * and abstractText, plus a bindable StronglyRecData item that subclasses apply through setItem.
 * Static inflate methods build an instance from the layout resource, and bind builds one from an
 * already inflated view. The overloads without a binding component pass DataBindingUtil's default
 * component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public abstract class ItemEditorStronglyRecWidget2Binding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView title;

  @Bindable
  protected com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected ItemEditorStronglyRecWidget2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.title = title;
  }

  public abstract void setItem(
      @Nullable com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData item);

  @Nullable
  public com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditorStronglyRecWidget2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params apply to the
    // root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorStronglyRecWidget2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast relies on the layout resource producing a binding of this type.
    return (ItemEditorStronglyRecWidget2Binding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_editor_strongly_rec_widget_2, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEditorStronglyRecWidget2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorStronglyRecWidget2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot is passed on unchanged; root may be null only when it is false.
    return (ItemEditorStronglyRecWidget2Binding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_editor_strongly_rec_widget_2, root, attachToRoot, bindingComponent);
  }

  public static ItemEditorStronglyRecWidget2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorStronglyRecWidget2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view already inflated from
    // item_editor_strongly_rec_widget_2; a view from another layout does not yield this type.
    return (ItemEditorStronglyRecWidget2Binding) bind(bindingComponent, view,
        R.layout.item_editor_strongly_rec_widget_2);
  }
}
