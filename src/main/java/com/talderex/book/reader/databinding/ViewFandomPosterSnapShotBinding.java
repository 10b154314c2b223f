/*
 * Exposes the views of the view_fandom_poster_snap_shot layout as typed fields and holds the
 * FandomEventSummaryViewModel they display. How that model reaches the views is left to a subclass
 * through the abstract setViewModel. The static inflate overloads create the layout, and the bind
 * overloads attach to a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which hands the layout id
 * to ViewDataBinding. The constructor only stores the references it is given, so the caller
 * decides which view lands in which field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel;
import com.talderex.book.reader.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Field order matches the constructor parameters, and ViewFandomPosterSnapShotBindingImpl fills
 * them from the slot array built by mapBindings, so every field points into the same inflated
 * root.
 */
public abstract class ViewFandomPosterSnapShotBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayoutFandomPostBadgeBinding badge1;

  @NonNull
  public final ItemLayoutFandomPostBadgeBinding badge2;

  @NonNull
  public final ItemLayoutFandomPostBadgeBinding badge3;

  @NonNull
  public final ItemLayoutFandomPostBadgeBinding badge4;

  @NonNull
  public final LinearLayoutCompat badgeInfoContainer;

  @NonNull
  public final ImageView bgRipple;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final ImageView fandomLogo;

  @NonNull
  public final TextView hotTagTitle;

  @NonNull
  public final FlexboxLayout hotTagsContainer;

  /**
   * info1 to info4 are included-layout bindings like the badges; each receives one achievement
   * entity from the subclass.
   */
  @NonNull
  public final ItemLayoutFandomPostInfoBinding info1;

  @NonNull
  public final ItemLayoutFandomPostInfoBinding info2;

  @NonNull
  public final ItemLayoutFandomPostInfoBinding info3;

  @NonNull
  public final ItemLayoutFandomPostInfoBinding info4;

  @NonNull
  public final TextView lightDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView title1;

  @NonNull
  public final ImageView title2;

  @NonNull
  public final TextView ugcInfo;

  @NonNull
  public final LinearLayoutCompat userList;

  @Bindable
  protected FandomEventSummaryViewModel mViewModel;

  protected ViewFandomPosterSnapShotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemLayoutFandomPostBadgeBinding badge1,
      ItemLayoutFandomPostBadgeBinding badge2, ItemLayoutFandomPostBadgeBinding badge3,
      ItemLayoutFandomPostBadgeBinding badge4, LinearLayoutCompat badgeInfoContainer,
      ImageView bgRipple, ImageView divider1, ImageView divider2, ImageView fandomLogo,
      TextView hotTagTitle, FlexboxLayout hotTagsContainer,
      ItemLayoutFandomPostInfoBinding info1, ItemLayoutFandomPostInfoBinding info2,
      ItemLayoutFandomPostInfoBinding info3, ItemLayoutFandomPostInfoBinding info4,
      TextView lightDesc, TextView title, ImageView title1, ImageView title2, TextView ugcInfo,
      LinearLayoutCompat userList) {
    // _localFieldCount sizes the base class's table of observed values; the subclass passes 9, one
    // per case of its onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badgeInfoContainer = badgeInfoContainer;
    this.bgRipple = bgRipple;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.fandomLogo = fandomLogo;
    this.hotTagTitle = hotTagTitle;
    this.hotTagsContainer = hotTagsContainer;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.lightDesc = lightDesc;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.ugcInfo = ugcInfo;
    this.userList = userList;
  }

  /**
   * Implementations store the model, mark bindings stale and schedule a rebind rather than
   * updating the views immediately.
   */
  public abstract void setViewModel(@Nullable FandomEventSummaryViewModel viewModel);

  @Nullable
  public FandomEventSummaryViewModel getViewModel() {
    // Stays null until setViewModel is called with a model.
    return mViewModel;
  }

  @NonNull
  public static ViewFandomPosterSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewFandomPosterSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFandomPosterSnapShotBinding>inflateInternal(inflater, R.layout.view_fandom_poster_snap_shot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFandomPosterSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewFandomPosterSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // parameters.
    return ViewDataBinding.<ViewFandomPosterSnapShotBinding>inflateInternal(inflater, R.layout.view_fandom_poster_snap_shot, null, false, component);
  }

  public static ViewFandomPosterSnapShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewFandomPosterSnapShotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from view_fandom_poster_snap_shot, because the
    // lookup is keyed by that layout id.
    return (ViewFandomPosterSnapShotBinding)bind(component, view, R.layout.view_fandom_poster_snap_shot);
  }
}
