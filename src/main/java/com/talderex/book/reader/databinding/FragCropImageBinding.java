/*
 * Data-binding holder for the frag_crop_image layout that exposes its one CropImageView as a final
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads pass an existing view to ViewDataBinding.bind. Overloads that take no
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CropImageView;

/**
 * The class is abstract, so the objects returned by the static factories are instances of a
 * subclass.
 */
public abstract class FragCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView imageCropView;

  /**
   * The view arrives already located; the superclass keeps the binding component, the root view
   * and the local field count.
   */
  protected FragCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView imageCropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCropView = imageCropView;
  }

  @NonNull
  public static FragCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragCropImageBinding>inflateInternal(inflater, R.layout.frag_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated root without attaching it anywhere.
    return ViewDataBinding.<FragCropImageBinding>inflateInternal(inflater, R.layout.frag_crop_image, null, false, component);
  }

  public static FragCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding built for frag_crop_image to this type.
    return (FragCropImageBinding)bind(component, view, R.layout.frag_crop_image);
  }
}
