/*
 * Declares the abstract data-binding holder for the view_title_card_rally_style layout, exposing
 * its icon, two text views and the header ConstraintLayout as final fields set through the
 * protected constructor. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * that layout, and bind casts the result of the base bind call. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewTitleCardRallyStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rallyAttentionHeaderIcon;

  @NonNull
  public final TextView rallyAttentionTitleLink;

  @NonNull
  public final TextView rallyAttentionTitleText;

  @NonNull
  public final ConstraintLayout rallyAttentionWorksHeader;

  protected ViewTitleCardRallyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rallyAttentionHeaderIcon, TextView rallyAttentionTitleLink,
      TextView rallyAttentionTitleText, ConstraintLayout rallyAttentionWorksHeader) {
    // _localFieldCount is handed to the base class, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rallyAttentionHeaderIcon = rallyAttentionHeaderIcon;
    this.rallyAttentionTitleLink = rallyAttentionTitleLink;
    this.rallyAttentionTitleText = rallyAttentionTitleText;
    this.rallyAttentionWorksHeader = rallyAttentionWorksHeader;
  }

  @NonNull
  public static ViewTitleCardRallyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTitleCardRallyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent still supplies layout parameters; when it is true, the
    // inflated root is added to parent.
    return ViewDataBinding.<ViewTitleCardRallyStyleBinding>inflateInternal(inflater, R.layout.view_title_card_rally_style, parent, attachToParent, component);
  }

  @NonNull
  public static ViewTitleCardRallyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTitleCardRallyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ViewTitleCardRallyStyleBinding>inflateInternal(inflater, R.layout.view_title_card_rally_style, null, false, component);
  }

  public static ViewTitleCardRallyStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleCardRallyStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a view_title_card_rally_style layout; the base bind
    // resolves the binding class from that layout id.
    return (ViewTitleCardRallyStyleBinding)bind(component, view, R.layout.view_title_card_rally_style);
  }
}
