/*
 * Gives typed access to the four views of the profile abstract layout, and creates that access
 * either by inflating the layout or by binding a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.view_profile_abstract, and every
 * bind overload ends in the base class bind lookup for the same layout id. The overloads that take
 * no component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ProfileExpandTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ViewProfileAbstractBinding extends ViewDataBinding {
  @NonNull
  public final ProfileExpandTextView abstractContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final TextView title;

  /**
   * Stores the views found in the layout; subclasses pass them in once, so the public fields never
   * change after construction.
   */
  protected ViewProfileAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileExpandTextView abstractContent, FrameLayout container,
      ShimmerFrameLayout loadingView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractContent = abstractContent;
    this.container = container;
    this.loadingView = loadingView;
    this.title = title;
  }

  @NonNull
  public static ViewProfileAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileAbstractBinding>inflateInternal(inflater, R.layout.view_profile_abstract, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the layout is inflated detached, and the caller must
    // add the returned root view where it belongs.
    return ViewDataBinding.<ViewProfileAbstractBinding>inflateInternal(inflater, R.layout.view_profile_abstract, null, false, component);
  }

  @NonNull
  public static ViewProfileAbstractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileAbstractBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_profile_abstract, because the base
    // class lookup is keyed by that layout id.
    return (ViewProfileAbstractBinding)bind(component, view, R.layout.view_profile_abstract);
  }
}
