/*
 * Declares the abstract data-binding class for the layout shown when voting is not allowed,
 * holding its five child views and two bindable variables, a VoteTicketViewModel and a click
 * listener. Subclasses supply the variable setters, which decide how a new value reaches the
 * views, while the getters here only return the stored fields. Every inflate and bind overload
 * funnels into ViewDataBinding with this layout's id, using either an explicit binding component
 * or DataBindingUtil's default one, and the library then creates the concrete binding for that
 * layout.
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
import com.talderex.book.reader.entity.store.vote.VoteTicketViewModel;
import com.talderex.book.reader.view.VoteHeaderAdView;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.TextView;

public abstract class FragVoteHaveNoRightBinding extends ViewDataBinding {
  @NonNull
  public final VoteHeaderAdView adView;

  @NonNull
  public final ButtonBlue btVoteKnow;

  @NonNull
  public final TextView tvVoteHint;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final ImageView voteIc;

  @Bindable
  protected VoteTicketViewModel mVoteEntity;

  @Bindable
  protected View.OnClickListener mIKnow;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the views
   * arrive already resolved, so this constructor only stores them.
   */
  protected FragVoteHaveNoRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoteHeaderAdView adView, ButtonBlue btVoteKnow, TextView tvVoteHint, TextView tvVoteTitle,
      ImageView voteIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btVoteKnow = btVoteKnow;
    this.tvVoteHint = tvVoteHint;
    this.tvVoteTitle = tvVoteTitle;
    this.voteIc = voteIc;
  }

  /**
   * Abstract so the implementation can mark its dirty flags and schedule a rebind as it needs.
   */
  public abstract void setVoteEntity(@Nullable VoteTicketViewModel voteEntity);

  @Nullable
  public VoteTicketViewModel getVoteEntity() {
    return mVoteEntity;
  }

  public abstract void setIKnow(@Nullable View.OnClickListener iKnow);

  @Nullable
  public View.OnClickListener getIKnow() {
    return mIKnow;
  }

  @NonNull
  public static FragVoteHaveNoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVoteHaveNoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the layout's root.
    return ViewDataBinding.<FragVoteHaveNoRightBinding>inflateInternal(inflater, R.layout.frag_vote_have_no_right, root, attachToRoot, component);
  }

  @NonNull
  public static FragVoteHaveNoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVoteHaveNoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no layout params from a
    // container.
    return ViewDataBinding.<FragVoteHaveNoRightBinding>inflateInternal(inflater, R.layout.frag_vote_have_no_right, null, false, component);
  }

  public static FragVoteHaveNoRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragVoteHaveNoRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the concrete binding registered for this layout id,
    // and the cast returns it as this abstract type.
    return (FragVoteHaveNoRightBinding)bind(component, view, R.layout.frag_vote_have_no_right);
  }
}
