/*
 * Declares the data-binding API for a profile preview-recommend item: references to its abstract
 * text, author name and title views, with no bindable variables. The static inflate and bind
 * overloads pick the layout resource and, when none is given, the default binding component from
 * DataBindingUtil. They then hand the work to ViewDataBinding, which builds the concrete binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewProfilePreviewRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final com.talderex.book.reader.widget.TextView title;

  /**
   * The view fields are final and set once at construction; subclasses pass them in from their
   * mapped views, along with the local field count.
   */
  protected ViewProfilePreviewRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abstractText, TextView authorName,
      com.talderex.book.reader.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractText = abstractText;
    this.authorName = authorName;
    this.title = title;
  }

  @NonNull
  public static ViewProfilePreviewRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component on each call, so a component set later affects only later
    // inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePreviewRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfilePreviewRecommendItemBinding>inflateInternal(inflater, R.layout.view_profile_preview_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfilePreviewRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePreviewRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewProfilePreviewRecommendItemBinding>inflateInternal(inflater, R.layout.view_profile_preview_recommend_item, null, false, component);
  }

  @NonNull
  public static ViewProfilePreviewRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfilePreviewRecommendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from this item layout.
    return (ViewProfilePreviewRecommendItemBinding)bind(component, view, R.layout.view_profile_preview_recommend_item);
  }
}
