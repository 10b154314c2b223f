/*
 * Abstract data-binding base for the view_half_width_list layout. It holds the background frame,
 * the RecyclerView and the rounded container as final fields, plus one bindable entity whose
 * setter the generated subclass implements. The static inflate and bind factories go through
 * ViewDataBinding to the data-binding library with this layout id. The shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity;
import com.talderex.book.reader.view.RoundedConstraintLayout;

public abstract class ViewHalfWidthListBinding extends ViewDataBinding {
  /**
   * Holds the last entity passed to setEntity. It stays null until one is set, and null is
   * allowed.
   */
  @Bindable
  protected DailyFreeReadingListArrayWidgetCardEntity.Entity mEntity;

  /**
   * Views from the inflated layout, fixed at construction; the subclass passes them in from its
   * bindings array.
   */
  public final FrameLayout flBackground;

  public final RecyclerView list;

  public final RoundedConstraintLayout roundCl;

  protected ViewHalfWidthListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBackground, RecyclerView list, RoundedConstraintLayout roundCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackground = flBackground;
    this.list = list;
    this.roundCl = roundCl;
  }

  /**
   * The generated subclass stores the entity, marks it dirty and schedules a rebind.
   */
  public abstract void setEntity(@Nullable DailyFreeReadingListArrayWidgetCardEntity.Entity entity);

  @Nullable
  public DailyFreeReadingListArrayWidgetCardEntity.Entity getEntity() {
    return mEntity;
  }

  /**
   * The root argument supplies layout params and, with attachToRoot, the parent. This delegates to
   * the four-argument form with the default component.
   */
  @NonNull
  public static ViewHalfWidthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload ends here, and this calls inflateInternal with
   * view_half_width_list and the given component.
   */
  @NonNull
  @Deprecated
  public static ViewHalfWidthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHalfWidthListBinding>inflateInternal(inflater, R.layout.view_half_width_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and gets no parent layout params.
   */
  @NonNull
  public static ViewHalfWidthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHalfWidthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHalfWidthListBinding>inflateInternal(inflater, R.layout.view_half_width_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewHalfWidthListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ViewHalfWidthListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHalfWidthListBinding)bind(component, view, R.layout.view_half_width_list);
  }
}
