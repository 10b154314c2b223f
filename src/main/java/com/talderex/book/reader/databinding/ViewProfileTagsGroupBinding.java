/*
 * Declares the public face of the profile tag group layout: a shimmer placeholder and a flexbox
 * that holds tags, both exposed as final fields. Every static inflate overload ends in
 * inflateInternal with the view_profile_tags_group layout, and bind attaches to a view that was
 * already inflated from that layout. The variants without a component argument fall back to the
 * default binding component.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewProfileTagsGroupBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout placeHolder;

  @NonNull
  public final FlexboxLayout tagsGroup;

  protected ViewProfileTagsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout placeHolder, FlexboxLayout tagsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeHolder = placeHolder;
    this.tagsGroup = tagsGroup;
  }

  @NonNull
  public static ViewProfileTagsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: a non-null root supplies layout params,
    // and attachToRoot also adds the new view to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileTagsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileTagsGroupBinding>inflateInternal(inflater, R.layout.view_profile_tags_group, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileTagsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileTagsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated view is detached and has no parent layout params.
    return ViewDataBinding.<ViewProfileTagsGroupBinding>inflateInternal(inflater, R.layout.view_profile_tags_group, null, false, component);
  }

  public static ViewProfileTagsGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileTagsGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a view_profile_tags_group layout.
    return (ViewProfileTagsGroupBinding)bind(component, view, R.layout.view_profile_tags_group);
  }
}
