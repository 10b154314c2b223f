/*
 * Holds typed references to the four views of R.layout.view_black_list_item and provides inflate
 * and bind factories for that layout. There are no bindable variables, so callers fill the views
 * themselves after getting the binding.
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
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.AuthorTag;
import com.talderex.book.reader.widget.Button;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewBlackListItemBinding extends ViewDataBinding {
  @NonNull
  public final AuthorTag authorTag;

  @NonNull
  public final UserAvatarView avatar;

  /**
   * These are the app's own Button and TextView widgets from com.talderex.book.reader.widget, not
   * the android.widget classes.
   */
  @NonNull
  public final Button unblock;

  @NonNull
  public final TextView userName;

  /**
   * The concrete subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
   */
  protected ViewBlackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthorTag authorTag, UserAvatarView avatar, Button unblock, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTag = authorTag;
    this.avatar = avatar;
    this.unblock = unblock;
    this.userName = userName;
  }

  @NonNull
  public static ViewBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent. The row is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for that layout id, which makes
    // the cast hold.
    return ((ViewBlackListItemBinding)ViewDataBinding.<ViewBlackListItemBinding>inflateInternal(inflater, R.layout.view_black_list_item, root, attachToRoot, component));
  }

  @NonNull
  public static ViewBlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // parent.
    return ((ViewBlackListItemBinding)ViewDataBinding.<ViewBlackListItemBinding>inflateInternal(inflater, R.layout.view_black_list_item, null, false, component));
  }

  public static ViewBlackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.view_black_list_item, the layout id passed through.
    return (ViewBlackListItemBinding)bind(component, view, R.layout.view_black_list_item);
  }
}
