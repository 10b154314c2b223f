/*
 * Declares the typed view handles and the single bindable SerialCoverViewModel for the
 * view_serial_cover layout, and leaves setData to a concrete subclass. The static inflate and bind
 * methods go through ViewDataBinding, which inflates or binds R.layout.view_serial_cover and
 * returns the result as this type. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads that take one explicitly. Callers reach the
 * views through the public final fields and supply a model through setData; getData then returns
 * that model.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.view.SerialCoverViewModel;

public abstract class ViewSerialCoverBinding extends ViewDataBinding {
  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final AppCompatImageView leftTriangle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView rightTriangle;

  /**
   * Holds the last model passed to setData and stays null until then, so getData can return null.
   */
  @Bindable
  protected SerialCoverViewModel mData;

  /**
   * Subclasses pass the views in the order cover, leftTriangle, rightTriangle, title, which is not
   * the field declaration order. _localFieldCount tells the base class how many observable slots
   * to track.
   */
  protected ViewSerialCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorksCoverView cover, AppCompatImageView leftTriangle, AppCompatImageView rightTriangle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.leftTriangle = leftTriangle;
    this.rightTriangle = rightTriangle;
    this.title = title;
  }

  public abstract void setData(@Nullable SerialCoverViewModel data);

  @Nullable
  public SerialCoverViewModel getData() {
    return mData;
  }

  @NonNull
  public static ViewSerialCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may still be given so the inflated view gets its layout
    // parameters, but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSerialCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSerialCoverBinding>inflateInternal(inflater, R.layout.view_serial_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSerialCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSerialCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSerialCoverBinding>inflateInternal(inflater, R.layout.view_serial_cover, null, false, component);
  }

  public static ViewSerialCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSerialCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_serial_cover, because the base bind
    // picks the binding by that layout id.
    return (ViewSerialCoverBinding)bind(component, view, R.layout.view_serial_cover);
  }
}
