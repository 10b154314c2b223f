/*
 * Binds view_bottom_hidden_extra_item_header. It exposes a bottom divider, an expand handler, a
 * fold hint and a question mark, plus two bindable variables, title and isExpanded. Both setters
 * are abstract so the subclass can flag the change and schedule a rebind. The static inflate and
 * bind factories route through ViewDataBinding using the layout id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewBottomHiddenExtraItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView expandHandler;

  @NonNull
  public final TextView foldHint;

  @NonNull
  public final TextView questionMark;

  /**
   * Boxed, so it may be null. The subclass unboxes it with safeUnbox, which treats null as false.
   */
  @Bindable
  protected Boolean mIsExpanded;

  /**
   * May be null; the subclass passes it as-is to the fold hint's text.
   */
  @Bindable
  protected String mTitle;

  /**
   * The view references arrive from the subclass after it maps the inflated layout into its slots.
   */
  protected ViewBottomHiddenExtraItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, TextView expandHandler, TextView foldHint,
      TextView questionMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.expandHandler = expandHandler;
    this.foldHint = foldHint;
    this.questionMark = questionMark;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @NonNull
  public static ViewBottomHiddenExtraItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the globally registered DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomHiddenExtraItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal creates the binding registered for this layout id and attaches it to the new
    // root.
    return ViewDataBinding.<ViewBottomHiddenExtraItemHeaderBinding>inflateInternal(inflater, R.layout.view_bottom_hidden_extra_item_header, parent, attachToParent, component);
  }

  @NonNull
  public static ViewBottomHiddenExtraItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomHiddenExtraItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached with no parent layout params.
    return ViewDataBinding.<ViewBottomHiddenExtraItemHeaderBinding>inflateInternal(inflater, R.layout.view_bottom_hidden_extra_item_header, null, false, component);
  }

  @NonNull
  public static ViewBottomHiddenExtraItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomHiddenExtraItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_bottom_hidden_extra_item_header.
    return (ViewBottomHiddenExtraItemHeaderBinding)bind(component, view, R.layout.view_bottom_hidden_extra_item_header);
  }
}
