/*
 * Declares the data-binding class for the note filter panel and exposes its single bindable
 * variable, the filter view model, through a getter and an abstract setter that a concrete
 * subclass supplies. Its static `inflate` and `bind` overloads differ only in whether the caller
 * passes a binding component. The overloads without a component fill in
 * `DataBindingUtil.getDefaultComponent()` and delegate to the deprecated ones, which call into
 * `ViewDataBinding` with the `panel_ugc_note_filter` layout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel;

public abstract class PanelUgcNoteFilterBinding extends ViewDataBinding {
  @Bindable
  protected UgcNoteFilterViewModel mViewModel;

  protected PanelUgcNoteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UgcNoteFilterViewModel viewModel);

  @Nullable
  public UgcNoteFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PanelUgcNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form with the default binding component, keeping the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelUgcNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so no cast is needed on the inflated binding.
    return ViewDataBinding.<PanelUgcNoteFilterBinding>inflateInternal(inflater, R.layout.panel_ugc_note_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PanelUgcNoteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelUgcNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and `attachToRoot` false, the panel is inflated unattached and no parent
    // layout parameters are applied to its root.
    return ViewDataBinding.<PanelUgcNoteFilterBinding>inflateInternal(inflater, R.layout.panel_ugc_note_filter, null, false, component);
  }

  public static PanelUgcNoteFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelUgcNoteFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // `ViewDataBinding`'s static `bind` returns the base binding type, so the result is cast to
    // this panel's binding.
    return (PanelUgcNoteFilterBinding)bind(component, view, R.layout.panel_ugc_note_filter);
  }
}
