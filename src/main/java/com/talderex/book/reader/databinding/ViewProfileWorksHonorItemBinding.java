/*
 * Declares the data-binding contract for one honor entry in the view_profile_works_honor_item
 * layout. It exposes an image and two text views as fields and holds one bindable variable, honor,
 * of type WorksHonorItemViewModel. The constructor stores the three views. setHonor is abstract so
 * the subclass decides how the model reaches them, and getHonor returns mHonor, which stays null
 * until set. The static inflate and bind overloads all end in the library's inflateInternal or
 * bind with this layout id, and the short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksHonorItemViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileWorksHonorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView honorImg;

  @NonNull
  public final TextView honorName;

  @NonNull
  public final TextView honorRank;

  /**
   * Last model passed to setHonor; the subclass reads it on each rebind to pull the name, icon and
   * event name.
   */
  @Bindable
  protected WorksHonorItemViewModel mHonor;

  /**
   * _localFieldCount tells the library how many observable slots the subclass will listen on.
   */
  protected ViewProfileWorksHonorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView honorImg, TextView honorName, TextView honorRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.honorImg = honorImg;
    this.honorName = honorName;
    this.honorRank = honorRank;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views change on the next
   * binding pass, not during this call.
   */
  public abstract void setHonor(@Nullable WorksHonorItemViewModel honor);

  @Nullable
  public WorksHonorItemViewModel getHonor() {
    return mHonor;
  }

  @NonNull
  public static ViewProfileWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view under root; false only uses root for layout params, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileWorksHonorItemBinding>inflateInternal(inflater, R.layout.view_profile_works_honor_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is returned detached for a container such as a list to
    // place.
    return ViewDataBinding.<ViewProfileWorksHonorItemBinding>inflateInternal(inflater, R.layout.view_profile_works_honor_item, null, false, component);
  }

  @NonNull
  public static ViewProfileWorksHonorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksHonorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against this layout's id.
    return (ViewProfileWorksHonorItemBinding)bind(component, view, R.layout.view_profile_works_honor_item);
  }
}
