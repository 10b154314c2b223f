/*
 * Holds typed references to the views of the frag_column_profile_preview layout, along with the
 * bindable view model for a column profile preview. The static inflate and bind methods go through
 * ViewDataBinding to get a concrete subclass for that layout. That subclass fills the fields
 * through the protected constructor and implements setViewModel. getViewModel only returns what is
 * stored in mViewModel. The included card layout is exposed as its own binding and registered as
 * contained in this one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ForegroundImageView;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragColumnProfilePreviewBinding extends ViewDataBinding {

  @NonNull
  public final TextView addCount;

  @NonNull
  public final UserAvatarView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView columnAbstract;

  @NonNull
  public final LinearLayout columnAbstractContainer;

  @NonNull
  public final TextView columnAnchorTitle;

  @NonNull
  public final ForegroundImageView columnBackground;

  @NonNull
  public final AppCompatImageView columnBadge;

  @NonNull
  public final AppCompatImageView columnBottomBackground;

  @NonNull
  public final NestedScrollView columnProfileScrollView;

  @NonNull
  public final AppBarLayout headerLayout;

  /**
   * This field is a binding for an included layout, not a plain view, which is why the constructor
   * passes it to setContainedBinding.
   */
  @NonNull
  public final ViewMineJudgeCardBinding profileRallyGroupCard;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendListMore;

  @NonNull
  public final TextView recommendListTitle;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Only the subclass writes this field. It stays null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ColumnProfilePreviewViewModel mViewModel;

  protected FragColumnProfilePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCount, UserAvatarView authorAvatar, TextView authorName,
      RecyclerView avatarList, CollapsingToolbarLayout collapsingToolbar, TextView columnAbstract,
      LinearLayout columnAbstractContainer, TextView columnAnchorTitle,
      ForegroundImageView columnBackground, AppCompatImageView columnBadge,
      AppCompatImageView columnBottomBackground, NestedScrollView columnProfileScrollView,
      AppBarLayout headerLayout, ViewMineJudgeCardBinding profileRallyGroupCard,
      RecyclerView recommendList, TextView recommendListMore, TextView recommendListTitle,
      OverlayToolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks, so it
    // can size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCount = addCount;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.avatarList = avatarList;
    this.collapsingToolbar = collapsingToolbar;
    this.columnAbstract = columnAbstract;
    this.columnAbstractContainer = columnAbstractContainer;
    this.columnAnchorTitle = columnAnchorTitle;
    this.columnBackground = columnBackground;
    this.columnBadge = columnBadge;
    this.columnBottomBackground = columnBottomBackground;
    this.columnProfileScrollView = columnProfileScrollView;
    this.headerLayout = headerLayout;
    this.profileRallyGroupCard = profileRallyGroupCard;
    // Marks the card binding as contained in this one, so that requests to run the card's pending
    // bindings are routed through this binding.
    setContainedBinding(this.profileRallyGroupCard);
    this.recommendList = recommendList;
    this.recommendListMore = recommendListMore;
    this.recommendListTitle = recommendListTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass that inflateInternal returns for this layout. A null model is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ColumnProfilePreviewViewModel viewModel);

  @Nullable
  public ColumnProfilePreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragColumnProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragColumnProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout params and the caller must add the view itself.
    return ViewDataBinding.<FragColumnProfilePreviewBinding>inflateInternal(inflater, R.layout.frag_column_profile_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragColumnProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is
    // attached nowhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragColumnProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragColumnProfilePreviewBinding>inflateInternal(inflater, R.layout.frag_column_profile_preview, null, false, component);
  }

  public static FragColumnProfilePreviewBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragColumnProfilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for the view under this layout id, and the cast
    // relies on the view really coming from that layout.
    return (FragColumnProfilePreviewBinding)bind(component, view, R.layout.frag_column_profile_preview);
  }
}
