/*
 * Binds a single donation row: a ConstraintLayout root holding a user avatar and text views for
 * the donated amount, user name and rank. Callers inflate the row, optionally attaching it to a
 * parent, or pass an existing row to bind. bind finds all four children beneath the root before
 * building the holder. Every view is required, and the first one missing stops binding with a
 * NullPointerException that names it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public final class ViewDonationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView donateNumber;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRank;

  private ViewDonationItemBinding(@NonNull ConstraintLayout rootView, @NonNull UserAvatarView avatar,
      @NonNull TextView donateNumber, @NonNull TextView userName, @NonNull TextView userRank) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.donateNumber = donateNumber;
    this.userName = userName;
    this.userRank = userRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDonationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDonationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the row is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_donation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDonationItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run avatar, donate_number, user_name, user_rank. Only the first missing id
    // reaches the exception message.
    missingId: {
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      TextView donateNumber = ViewBindings.findChildViewById(rootView, R.id.donate_number);
      if (donateNumber == null) {
        id = R.id.donate_number;
        break missingId;
      }
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }
      TextView userRank = ViewBindings.findChildViewById(rootView, R.id.user_rank);
      if (userRank == null) {
        id = R.id.user_rank;
        break missingId;
      }
      // The root is cast only after every child is found, so a missing child is reported even when
      // the root has another type.
      return new ViewDonationItemBinding((ConstraintLayout) rootView, avatar, donateNumber, userName,
          userRank);
    }
    // The id is converted to its resource name so the message points at the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
