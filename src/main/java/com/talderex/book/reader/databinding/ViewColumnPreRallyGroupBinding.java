/*
 * Declares the typed handle for the view_column_pre_rally_group layout. It holds four view
 * references set once in the constructor and the bound ColumnPreRallyGroupViewModel, and offers
 * static inflate and bind entry points that pass that layout id to the data binding library.
 * setViewModel is left to the subclass, which must store the model in mViewModel for getViewModel
 * to see it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel;

public abstract class ViewColumnPreRallyGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @Bindable
  protected ColumnPreRallyGroupViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The four views come from
   * the subclass's layout mapping.
   */
  protected ViewColumnPreRallyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, ConstraintLayout container, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable ColumnPreRallyGroupViewModel viewModel);

  @Nullable
  public ColumnPreRallyGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewColumnPreRallyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnPreRallyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ViewColumnPreRallyGroupBinding>inflateInternal(inflater, R.layout.view_column_pre_rally_group, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnPreRallyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnPreRallyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no container layout params.
    return ViewDataBinding.<ViewColumnPreRallyGroupBinding>inflateInternal(inflater, R.layout.view_column_pre_rally_group, null, false, component);
  }

  @NonNull
  public static ViewColumnPreRallyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnPreRallyGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_column_pre_rally_group layout for this binding type to
    // be returned.
    return (ViewColumnPreRallyGroupBinding)bind(component, view, R.layout.view_column_pre_rally_group);
  }
}
