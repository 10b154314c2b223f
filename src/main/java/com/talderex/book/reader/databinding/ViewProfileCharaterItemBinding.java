/*
 * Exposes the icon and the text of one character item layout, R.layout.view_profile_charater_item,
 * and offers inflate and bind entry points for it. The text field uses the app's own TextView from
 * com.talderex.book.reader.widget, not android.widget.TextView.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileCharaterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Sets the two view fields once; after construction they always refer to the same views.
   */
  protected ViewProfileCharaterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ViewProfileCharaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCharaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, together with this layout id and the
    // component.
    return ViewDataBinding.<ViewProfileCharaterItemBinding>inflateInternal(inflater, R.layout.view_profile_charater_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileCharaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileCharaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ViewProfileCharaterItemBinding>inflateInternal(inflater, R.layout.view_profile_charater_item, null, false, component);
  }

  @NonNull
  public static ViewProfileCharaterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileCharaterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view of this layout, since the base lookup is keyed by
    // R.layout.view_profile_charater_item.
    return (ViewProfileCharaterItemBinding)bind(component, view, R.layout.view_profile_charater_item);
  }
}
