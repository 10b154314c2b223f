/*
 * Declares the typed binding for the view_vote_statistics_vote_item layout: two text views, title
 * and voteCount, plus a bindable VoteStatisticsItemViewModel held in mData and set through
 * setData. Every inflate and bind overload resolves this one layout resource and casts the result
 * to this type.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel;

public abstract class ViewVoteStatisticsVoteItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView voteCount;

  @Bindable
  protected VoteStatisticsItemViewModel mData;

  /**
   * title and voteCount are stored as given, and the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected ViewVoteStatisticsVoteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView voteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.voteCount = voteCount;
  }

  /**
   * ViewVoteStatisticsVoteItemBindingImpl stores the value in mData and schedules a rebind;
   * getData returns that field, which is null until set.
   */
  public abstract void setData(@Nullable VoteStatisticsItemViewModel data);

  @Nullable
  public VoteStatisticsItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static ViewVoteStatisticsVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVoteStatisticsVoteItemBinding>inflateInternal(inflater, R.layout.view_vote_statistics_vote_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoteStatisticsVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewVoteStatisticsVoteItemBinding>inflateInternal(inflater, R.layout.view_vote_statistics_vote_item, null, false, component);
  }

  public static ViewVoteStatisticsVoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoteStatisticsVoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a view_vote_statistics_vote_item layout.
    return (ViewVoteStatisticsVoteItemBinding)bind(component, view, R.layout.view_vote_statistics_vote_item);
  }
}
