/*
 * Declares the data-binding class for view_annotation_detail_item: five view fields and static
 * factories that inflate or bind the layout. Every factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the matching overload that takes one.
 * Those overloads call ViewDataBinding's inflateInternal or bind with this layout's id. The class
 * is abstract, so the instance returned by those calls is a concrete subclass that supplies the
 * five views through the protected constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CommentItemInfoView;
import com.talderex.book.reader.view.reader.ReaderNoteItemView;

public abstract class ViewAnnotationDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CommentItemInfoView infoView;

  @NonNull
  public final ReaderNoteItemView noteItem;

  @NonNull
  public final View topDivider;

  @NonNull
  public final Space topPadding;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its list of observed local
   * fields; the five views are set once here and never changed.
   */
  protected ViewAnnotationDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, CommentItemInfoView infoView,
      ReaderNoteItemView noteItem, View topDivider, Space topPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.infoView = infoView;
    this.noteItem = noteItem;
    this.topDivider = topDivider;
    this.topPadding = topPadding;
  }

  @NonNull
  public static ViewAnnotationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the overload below with an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnnotationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_annotation_detail_item, attaching it to root only
    // when attachToRoot is true, and returns the binding for the result.
    return ViewDataBinding.<ViewAnnotationDetailItemBinding>inflateInternal(inflater, R.layout.view_annotation_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnnotationDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnnotationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and no parent layout params.
    return ViewDataBinding.<ViewAnnotationDetailItemBinding>inflateInternal(inflater, R.layout.view_annotation_detail_item, null, false, component);
  }

  @NonNull
  public static ViewAnnotationDetailItemBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnnotationDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind producing the binding for this layout id; the view passed in must
    // come from view_annotation_detail_item.
    return (ViewAnnotationDetailItemBinding)bind(component, view, R.layout.view_annotation_detail_item);
  }
}
