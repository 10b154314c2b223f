/*
 * Binds the card_activity_link_view layout, a RoundedConstraintLayout holding a single required
 * ViewActivityLinkInfinite child. The inflate overloads inflate without attaching, optionally add
 * the view to parent, and then call bind. bind exposes the root both through getRoot and as
 * roundCl, then finds the child by ID or throws an exception naming the missing resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.store.card.ViewActivityLinkInfinite;

public final class CardActivityLinkViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final RoundedConstraintLayout roundCl;

  @NonNull
  public final ViewActivityLinkInfinite view;

  private CardActivityLinkViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RoundedConstraintLayout roundCl, @NonNull ViewActivityLinkInfinite view) {
    this.rootView = rootView;
    this.roundCl = roundCl;
    this.view = view;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActivityLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActivityLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root uses the parent's layout params without being attached. The explicit addView
    // handles attachment, which makes a non-null parent a requirement when attachToParent is true.
    View root = inflater.inflate(R.layout.card_activity_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActivityLinkViewBinding bind(@NonNull View rootView) {
    // The root is this view, so it is cast, not searched for. A root of another type throws
    // ClassCastException before the child lookup runs.
    RoundedConstraintLayout roundCl = (RoundedConstraintLayout) rootView;

    // With only one required child, a direct if replaces the labelled block, and the ID to report
    // is simply this one.
    int id = R.id.view;
    ViewActivityLinkInfinite view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardActivityLinkViewBinding((RoundedConstraintLayout) rootView, roundCl, view);
  }
}
