/*
 * Base class for the meta tags binding: the layout's root is a horizontal scroll view holding a
 * linear container. It declares no bindable variables, so it only offers typed access to these two
 * views, and no data is bound into them. The static factories all resolve to
 * view_channel_works_list_meta_tags and use DataBindingUtil's default component when none is
 * given.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewChannelWorksListMetaTagsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tagsContainer;

  /**
   * scrollView is the layout root and tagsContainer its child; the subclass passes both in,
   * already located.
   */
  protected ViewChannelWorksListMetaTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView scrollView, LinearLayout tagsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
  }

  /**
   * root and attachToRoot are passed straight through to inflateInternal with the default
   * component.
   */
  @NonNull
  public static ViewChannelWorksListMetaTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelWorksListMetaTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChannelWorksListMetaTagsBinding>inflateInternal(inflater, R.layout.view_channel_works_list_meta_tags, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; getRoot() must then be added to a hierarchy by
   * the caller.
   */
  @NonNull
  public static ViewChannelWorksListMetaTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelWorksListMetaTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChannelWorksListMetaTagsBinding>inflateInternal(inflater, R.layout.view_channel_works_list_meta_tags, null, false, component);
  }

  /**
   * The cast in the overload below assumes view was inflated from
   * view_channel_works_list_meta_tags.
   */
  public static ViewChannelWorksListMetaTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelWorksListMetaTagsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewChannelWorksListMetaTagsBinding)bind(component, view, R.layout.view_channel_works_list_meta_tags);
  }
}
