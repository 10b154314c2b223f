/*
 * Declares the abstract data-binding class for the voting layout shown when the user holds
 * tickets. It exposes nine child views, among them the confirm button, a VoteButtonsGroup for the
 * choice, the ticket count, a question-mark icon and an add-to-shelf switch in a bottom bar. Two
 * bindable variables, a VoteTicketViewModel and a listener for getting more tickets, are stored in
 * protected fields whose setters a subclass provides, while the getters simply return them. Every
 * inflate and bind overload hands this layout's id to ViewDataBinding, with an explicit or the
 * default binding component, and the library creates the concrete binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.store.vote.VoteTicketViewModel;
import com.talderex.book.reader.view.VoteButtonsGroup;
import com.talderex.book.reader.view.VoteHeaderAdView;
import com.talderex.book.reader.widget.ButtonGreen;
import com.talderex.book.reader.widget.TextView;

public abstract class FragVoteHaveTicketBinding extends ViewDataBinding {
  /**
   * Ad header view at the top of the voting layout; holding it here lets callers reach it without
   * an id lookup.
   */
  @NonNull
  public final VoteHeaderAdView adContainer;

  @NonNull
  public final ButtonGreen btVoteConfirm;

  /**
   * Group of vote-choice buttons inside the layout.
   */
  @NonNull
  public final VoteButtonsGroup checkedButtons;

  @NonNull
  public final LinearLayout llVoteBottomView;

  @NonNull
  public final TextView ticketCount;

  @NonNull
  public final ImageView ticketQMark;

  @NonNull
  public final TextView tvVoteToGetTickets;

  /**
   * Add-to-shelf switch in the bottom bar.
   */
  @NonNull
  public final SwitchCompat voteBottomSwitchAddToShelf;

  @NonNull
  public final ImageView voteIc;

  @Bindable
  protected VoteTicketViewModel mVoteEntity;

  /**
   * Listener for the get-more-tickets action; the subclass setter controls when it is applied to a
   * view.
   */
  @Bindable
  protected View.OnClickListener mToGetTicketListener;

  /**
   * Receives the nine views already resolved and only stores them; _localFieldCount goes to the
   * base class, which uses it to track observable fields.
   */
  protected FragVoteHaveTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoteHeaderAdView adContainer, ButtonGreen btVoteConfirm, VoteButtonsGroup checkedButtons,
      LinearLayout llVoteBottomView, TextView ticketCount, ImageView ticketQMark,
      TextView tvVoteToGetTickets, SwitchCompat voteBottomSwitchAddToShelf, ImageView voteIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btVoteConfirm = btVoteConfirm;
    this.checkedButtons = checkedButtons;
    this.llVoteBottomView = llVoteBottomView;
    this.ticketCount = ticketCount;
    this.ticketQMark = ticketQMark;
    this.tvVoteToGetTickets = tvVoteToGetTickets;
    this.voteBottomSwitchAddToShelf = voteBottomSwitchAddToShelf;
    this.voteIc = voteIc;
  }

  /**
   * Left abstract so the implementation chooses which dirty flags to mark and whether to request a
   * rebind.
   */
  public abstract void setVoteEntity(@Nullable VoteTicketViewModel voteEntity);

  @Nullable
  public VoteTicketViewModel getVoteEntity() {
    return mVoteEntity;
  }

  /**
   * Implemented in the subclass together with the flag handling for this variable.
   */
  public abstract void setToGetTicketListener(@Nullable View.OnClickListener toGetTicketListener);

  @Nullable
  public View.OnClickListener getToGetTicketListener() {
    return mToGetTicketListener;
  }

  @NonNull
  public static FragVoteHaveTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVoteHaveTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frag_vote_have_ticket, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragVoteHaveTicketBinding>inflateInternal(inflater, R.layout.frag_vote_have_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragVoteHaveTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVoteHaveTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragVoteHaveTicketBinding>inflateInternal(inflater, R.layout.frag_vote_have_ticket, null, false, component);
  }

  public static FragVoteHaveTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragVoteHaveTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind finds the concrete binding registered for this layout id; the
    // cast returns it as this abstract type.
    return (FragVoteHaveTicketBinding)bind(component, view, R.layout.frag_vote_have_ticket);
  }
}
