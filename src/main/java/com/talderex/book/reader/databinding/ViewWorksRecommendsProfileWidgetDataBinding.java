/*
 * Defines the typed data-binding handle for the works-recommendation profile widget layout. It
 * exposes the twelve views as final fields and holds the bound item view model in mEntity, which a
 * concrete subclass fills through setEntity and which getEntity reads back. Callers get an
 * instance from an inflate overload, which inflates the layout and binds it, or from bind, for a
 * view already inflated from this layout. Each non-deprecated factory passes DataBindingUtil's
 * default component to its deprecated counterpart, so the component argument matters only to
 * callers that name one.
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
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel;
import com.talderex.book.reader.widget.TextView;
import com.talderex.book.reader.widget.VipTag;
import com.talderex.book.reader.widget.WorksRecommendTag;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ViewWorksRecommendsProfileWidgetDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPurchase;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final VipTag badge;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedConstraintLayout contentContainer;

  @NonNull
  public final ImageView imgEditor;

  @NonNull
  public final TextView info;

  @NonNull
  public final WorksRecommendTag levelTag;

  @NonNull
  public final FlexboxLayout tagsContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @Bindable
  protected ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel mEntity;

  /**
   * The subclass supplies views it has already located, in this fixed order, and _localFieldCount,
   * the number of observable fields it tracks. The views are stored as given, with no lookups
   * here.
   */
  protected ViewWorksRecommendsProfileWidgetDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allPurchase, UserAvatarView avatar, VipTag badge,
      TextView content, RoundedConstraintLayout contentContainer, ImageView imgEditor,
      TextView info, WorksRecommendTag levelTag, FlexboxLayout tagsContainer, TextView time,
      TextView title, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPurchase = allPurchase;
    this.avatar = avatar;
    this.badge = badge;
    this.content = content;
    this.contentContainer = contentContainer;
    this.imgEditor = imgEditor;
    this.info = info;
    this.levelTag = levelTag;
    this.tagsContainer = tagsContainer;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  /**
   * The subclass stores the model, marks the bindings dirty and schedules a rebind. Passing null
   * leaves every value at its default on the next bind, which blanks the views.
   */
  public abstract void setEntity(
      @Nullable ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel Entity);

  @Nullable
  public ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it also supplies the layout params for the inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendsProfileWidgetDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorksRecommendsProfileWidgetDataBinding>inflateInternal(inflater, R.layout.view_works_recommends_profile_widget_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendsProfileWidgetDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWorksRecommendsProfileWidgetDataBinding>inflateInternal(inflater, R.layout.view_works_recommends_profile_widget_data, null, false, component);
  }

  @NonNull
  public static ViewWorksRecommendsProfileWidgetDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksRecommendsProfileWidgetDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data-binding mapper to build a binding for this layout id over the given view, then
    // narrows the result to this type.
    return (ViewWorksRecommendsProfileWidgetDataBinding)bind(component, view, R.layout.view_works_recommends_profile_widget_data);
  }
}
