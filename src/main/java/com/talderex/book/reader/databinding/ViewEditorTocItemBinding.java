/*
 * Declares the abstract data-binding base for the view_editor_toc_item layout. It holds the
 * container and title views and a bindable TocSize view model, while a concrete subclass
 * implements setViewModel and the binding logic. The static inflate and bind methods pass the
 * layout id to ViewDataBinding and cast the result to this type. They use the default binding
 * component unless one is given.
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
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.viewbinder.EditorTocItemViewBinder;
import com.talderex.book.reader.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class ViewEditorTocItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedLinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected EditorTocItemViewBinder.TocSize mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected ViewEditorTocItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedLinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable EditorTocItemViewBinder.TocSize viewModel);

  @Nullable
  public EditorTocItemViewBinder.TocSize getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewEditorTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
    // ones that take an explicit component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditorTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is handed to inflateInternal with attachToParent
    // as given.
    return ViewDataBinding.<ViewEditorTocItemBinding>inflateInternal(inflater, R.layout.view_editor_toc_item, parent, attachToParent, component);
  }

  @NonNull
  public static ViewEditorTocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditorTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEditorTocItemBinding>inflateInternal(inflater, R.layout.view_editor_toc_item, null, false, component);
  }

  @NonNull
  public static ViewEditorTocItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditorTocItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding created for this layout id to extend this class.
    return (ViewEditorTocItemBinding)bind(component, view, R.layout.view_editor_toc_item);
  }
}
