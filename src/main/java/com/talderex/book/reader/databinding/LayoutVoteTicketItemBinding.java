/*
 * Declares the data binding for a vote ticket item, exposing a ticketCount text view and a
 * bindable ItemViewModel variable named entity. Unlike a plain view binding it extends
 * ViewDataBinding and is abstract, so a concrete subclass must implement setEntity. Each inflate
 * and bind method here obtains instances through ViewDataBinding, using either DataBindingUtil's
 * default component or one supplied by the caller.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.VoteButtonsGroup;
import com.talderex.book.reader.widget.TextView;

public abstract class LayoutVoteTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketCount;

  /**
   * getEntity returns this field as it is, so it stays null until something assigns it.
   */
  @Bindable
  protected VoteButtonsGroup.ItemViewModel mEntity;

  protected LayoutVoteTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketCount = ticketCount;
  }

  /**
   * Implemented by a concrete subclass; the annotation allows passing null.
   */
  public abstract void setEntity(@Nullable VoteButtonsGroup.ItemViewModel entity);

  @Nullable
  public VoteButtonsGroup.ItemViewModel getEntity() {
    return mEntity;
  }

  @NonNull
  public static LayoutVoteTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this behaves like the deprecated overload
    // called with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout with the given root, attachToRoot flag and
    // component, and returns it typed as this binding.
    return ViewDataBinding.<LayoutVoteTicketItemBinding>inflateInternal(inflater, R.layout.layout_vote_ticket_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned binding's root must be added to a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteTicketItemBinding>inflateInternal(inflater, R.layout.layout_vote_ticket_item, null, false, component);
  }

  @NonNull
  public static LayoutVoteTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the item layout ID; the cast relies on that layout
    // mapping to this class or a subclass.
    return (LayoutVoteTicketItemBinding)bind(component, view, R.layout.layout_vote_ticket_item);
  }
}
