/*
 * Abstract data-binding base for the editor bottom item. It has no public view fields and one
 * bindable EditorItemViewModel. The static inflate and bind methods pass this layout's resource ID
 * to the library. The library creates the concrete subclass, which implements setViewModel and
 * wires the text and the click handling.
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
import com.talderex.book.reader.viewmodel.editor.EditorItemViewModel;

public abstract class ItemEditorBottomBinding extends ViewDataBinding {
  /**
   * The concrete setViewModel writes this field. getViewModel reads it, and so do the subclass's
   * click callbacks, at the moment a click happens.
   */
  @Bindable
  protected EditorItemViewModel mViewModel;

  /**
   * No view arguments are passed because the layout's only bound view is its root.
   */
  protected ItemEditorBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EditorItemViewModel viewModel);

  @Nullable
  public EditorItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEditorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditorBottomBinding>inflateInternal(inflater, R.layout.item_editor_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemEditorBottomBinding>inflateInternal(inflater, R.layout.item_editor_bottom, null, false, component);
  }

  public static ItemEditorBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checked against this layout's ID, and casts the result to
    // this base type.
    return (ItemEditorBottomBinding)bind(component, view, R.layout.item_editor_bottom);
  }
}
