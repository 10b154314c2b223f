/*
 * Data binding for a vote statistics container: a LinearLayout, a divider and several title, count
 * and hint text views, plus a bindable view model. The class is abstract because setViewModel has
 * no body here, so every instance returned by inflate or bind comes from a subclass that
 * implements it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards it to the deprecated overload. That overload
 * delegates to ViewDataBinding's own inflate and bind for this layout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemContainerViewModel;

public abstract class ViewVoteStatisticsContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemRankCount;

  @NonNull
  public final TextView itemRankTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHint;

  @NonNull
  public final TextView titleVerifying;

  /**
   * The view model last given to the binding, returned as-is by getViewModel; it is null until a
   * non-null model is set.
   */
  @Bindable
  protected VoteStatisticsItemContainerViewModel mViewModel;

  /**
   * The component, root view and local field count go straight to ViewDataBinding; the remaining
   * arguments become the public view fields without checks.
   */
  protected ViewVoteStatisticsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, View divider, TextView itemCount,
      TextView itemRankCount, TextView itemRankTitle, TextView itemTitle, TextView title,
      TextView titleHint, TextView titleVerifying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.itemCount = itemCount;
    this.itemRankCount = itemRankCount;
    this.itemRankTitle = itemRankTitle;
    this.itemTitle = itemTitle;
    this.title = title;
    this.titleHint = titleHint;
    this.titleVerifying = titleVerifying;
  }

  /**
   * Declared abstract, so the storing of the model and any refresh of the views happen in the
   * implementing subclass.
   */
  public abstract void setViewModel(
      @Nullable VoteStatisticsItemContainerViewModel viewModel);

  @Nullable
  public VoteStatisticsItemContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewVoteStatisticsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true has no parent to attach to; the inflated view stays
    // detached in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component overload is marked deprecated; the non-deprecated overloads reach it
    // by passing the default component.
    return ViewDataBinding.<ViewVoteStatisticsContainerBinding>inflateInternal(inflater, R.layout.view_vote_statistics_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoteStatisticsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is always
    // detached.
    return ViewDataBinding.<ViewVoteStatisticsContainerBinding>inflateInternal(inflater, R.layout.view_vote_statistics_container, null, false, component);
  }

  @NonNull
  public static ViewVoteStatisticsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding for the layout id, so the result is
    // cast to this type. A view that was not inflated from this layout is not accepted here.
    return (ViewVoteStatisticsContainerBinding)bind(component, view, R.layout.view_vote_statistics_container);
  }
}
