/*
 * Data-binding holder for frag_editor_toc that exposes a cancel image, a divider, a
 * RoundedLinearLayout indicator, a RecyclerView list and a title. Unlike the view-binding classes,
 * it does no lookups of its own. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout, and bind passes an existing view to ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given. The returned object belongs to a
 * subclass that fills the fields through the protected constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public abstract class FragEditorTocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedLinearLayout indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to the superclass. The five views are stored as given, without
   * null checks.
   */
  protected FragEditorTocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, View divider, RoundedLinearLayout indicator, RecyclerView list,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.divider = divider;
    this.indicator = indicator;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static FragEditorTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets the non-deprecated overloads work without a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragEditorTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<FragEditorTocBinding>inflateInternal(inflater, R.layout.frag_editor_toc, root, attachToRoot, component);
  }

  @NonNull
  public static FragEditorTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragEditorTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view without attaching it.
    return ViewDataBinding.<FragEditorTocBinding>inflateInternal(inflater, R.layout.frag_editor_toc, null, false, component);
  }

  public static FragEditorTocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragEditorTocBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding returned for frag_editor_toc to this type.
    return (FragEditorTocBinding)bind(component, view, R.layout.frag_editor_toc);
  }
}
