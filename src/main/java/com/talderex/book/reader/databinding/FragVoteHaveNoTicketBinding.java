/*
 * Declares the abstract data-binding class for the layout shown when the user has no vote ticket,
 * exposing six child views, among them a hint container and a how-to-get-ticket text, plus two
 * bindable variables. As with the other vote layouts, the variable setters are left to a subclass
 * and the getters return the stored fields. All inflate and bind overloads pass this layout's id
 * to ViewDataBinding, with either a caller-given or the default binding component, and the library
 * builds the matching concrete binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public abstract class FragVoteHaveNoTicketBinding extends ViewDataBinding {
  @NonNull
  public final VoteHeaderAdView adView;

  @NonNull
  public final ButtonBlue btVoteKnow;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final TextView tvHowToGetTicket;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final ImageView voteIc;

  @Bindable
  protected VoteTicketViewModel mVoteEntity;

  /**
   * Listener meant for the acknowledge button; how it reaches the view is up to the subclass
   * setter.
   */
  @Bindable
  protected View.OnClickListener mIKnow;

  /**
   * Takes views that have already been looked up; _localFieldCount is forwarded so the base class
   * can size its observable-field tracking.
   */
  protected FragVoteHaveNoTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoteHeaderAdView adView, ButtonBlue btVoteKnow, LinearLayout hintContainer,
      TextView tvHowToGetTicket, TextView tvVoteTitle, ImageView voteIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btVoteKnow = btVoteKnow;
    this.hintContainer = hintContainer;
    this.tvHowToGetTicket = tvHowToGetTicket;
    this.tvVoteTitle = tvVoteTitle;
    this.voteIc = voteIc;
  }

  public abstract void setVoteEntity(@Nullable VoteTicketViewModel voteEntity);

  @Nullable
  public VoteTicketViewModel getVoteEntity() {
    return mVoteEntity;
  }

  /**
   * Implementations decide whether setting this schedules a rebind.
   */
  public abstract void setIKnow(@Nullable View.OnClickListener iKnow);

  @Nullable
  public View.OnClickListener getIKnow() {
    return mIKnow;
  }

  @NonNull
  public static FragVoteHaveNoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVoteHaveNoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true; either way the binding for
    // the layout's root is returned.
    return ViewDataBinding.<FragVoteHaveNoTicketBinding>inflateInternal(inflater, R.layout.frag_vote_have_no_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragVoteHaveNoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVoteHaveNoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no layout params and no attachment.
    return ViewDataBinding.<FragVoteHaveNoTicketBinding>inflateInternal(inflater, R.layout.frag_vote_have_no_ticket, null, false, component);
  }

  public static FragVoteHaveNoTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragVoteHaveNoTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (FragVoteHaveNoTicketBinding)bind(component, view, R.layout.frag_vote_have_no_ticket);
  }
}
