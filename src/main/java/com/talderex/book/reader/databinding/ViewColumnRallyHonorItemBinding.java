/*
 * Holds typed references to the icon, name and root container of the view_column_rally_honor_item
 * layout, and offers static factories that either inflate the layout or attach to a view that is
 * already inflated. The inflate overloads lead to ViewDataBinding.inflateInternal with this
 * layout's id, and the bind overloads lead to ViewDataBinding.bind. When no component is passed,
 * each uses DataBindingUtil's default component, so the data binding library decides which
 * concrete subclass to create.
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

public abstract class ViewColumnRallyHonorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rallyHonorItem;

  /**
   * Only the view references are stored here; the base constructor keeps the component, the root
   * and _localFieldCount, which is the number of observable slots it tracks.
   */
  protected ViewColumnRallyHonorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name, ConstraintLayout rallyHonorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.rallyHonorItem = rallyHonorItem;
  }

  @NonNull
  public static ViewColumnRallyHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether a null root combined with attachToRoot true is acceptable is left to
    // inflateInternal; this method passes both through unchecked.
    return ViewDataBinding.<ViewColumnRallyHonorItemBinding>inflateInternal(inflater, R.layout.view_column_rally_honor_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColumnRallyHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColumnRallyHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attaching turned off gives a detached root, which the caller must add to
    // a hierarchy itself.
    return ViewDataBinding.<ViewColumnRallyHonorItemBinding>inflateInternal(inflater, R.layout.view_column_rally_honor_item, null, false, component);
  }

  /**
   * Does not inflate anything: the view must already be the root of view_column_rally_honor_item,
   * because the layout id is used to match it.
   */
  public static ViewColumnRallyHonorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColumnRallyHonorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewColumnRallyHonorItemBinding)bind(component, view, R.layout.view_column_rally_honor_item);
  }
}
