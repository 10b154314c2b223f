/*
 * Declares typed handles for the reply button layout on top of the data-binding runtime: a
 * divider, a checkable like view and two LinearLayout rows. Each inflate and bind overload ends in
 * a ViewDataBinding call with R.layout.view_reply_button. The overloads without a component fill
 * it in from DataBindingUtil.getDefaultComponent(). Unlike the ViewBinding classes, there is no
 * id-by-id lookup and no missing-view exception here.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewReplyButtonBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatCheckedTextView likeCtv;

  @NonNull
  public final LinearLayout titleLike;

  @NonNull
  public final LinearLayout titleReply;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The four view
   * references are set once here and, being final, never change.
   */
  protected ViewReplyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatCheckedTextView likeCtv, LinearLayout titleLike,
      LinearLayout titleReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.likeCtv = likeCtv;
    this.titleLike = titleLike;
    this.titleReply = titleReply;
  }

  @NonNull
  public static ViewReplyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReplyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given root, honouring attachToRoot, and
    // returns the binding for it. The type argument only tells the compiler which binding class to
    // expect.
    return ViewDataBinding.<ViewReplyButtonBinding>inflateInternal(inflater, R.layout.view_reply_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReplyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReplyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReplyButtonBinding>inflateInternal(inflater, R.layout.view_reply_button, null, false, component);
  }

  public static ViewReplyButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReplyButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind works from the layout id, and the cast narrows its general result to
    // this class.
    return (ViewReplyButtonBinding)bind(component, view, R.layout.view_reply_button);
  }
}
