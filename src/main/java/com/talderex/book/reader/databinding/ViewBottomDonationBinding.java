/*
 * Binds view_bottom_donation: a CorneredBorderLayout root holding an avatar, a donate button,
 * info, number and rank texts, a rank container and a user name. inflate builds the hierarchy and
 * passes it to bind. bind looks up each child by id and builds the binding only when all seven are
 * found; otherwise it reports the missing id by resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CorneredBorderLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.ButtonRed;
import com.talderex.book.reader.widget.TextView;

public final class ViewBottomDonationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its exact CorneredBorderLayout type.
   */
  @NonNull
  private final CorneredBorderLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ButtonRed donateBt;

  @NonNull
  public final TextView donateInfo;

  @NonNull
  public final TextView donateNumber;

  @NonNull
  public final TextView myDonateRank;

  @NonNull
  public final LinearLayout rankContainer;

  @NonNull
  public final TextView userName;

  private ViewBottomDonationBinding(@NonNull CorneredBorderLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull ButtonRed donateBt, @NonNull TextView donateInfo,
      @NonNull TextView donateNumber, @NonNull TextView myDonateRank,
      @NonNull LinearLayout rankContainer, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.donateBt = donateBt;
    this.donateInfo = donateInfo;
    this.donateNumber = donateNumber;
    this.myDonateRank = myDonateRank;
    this.rankContainer = rankContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CorneredBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while attachment stays
    // under the caller's control.
    View root = inflater.inflate(R.layout.view_bottom_donation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomDonationBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // Lookups run in a fixed order starting with avatar, so when several views are missing, the
    // exception names the first one in this sequence. The final assignment to id decides the
    // message.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView. If the view found has another
      // type, the assignment throws ClassCastException instead of taking the missing-view path.
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.donate_bt;
      ButtonRed donateBt = ViewBindings.findChildViewById(rootView, id);
      if (donateBt == null) {
        break missingId;
      }

      id = R.id.donate_info;
      TextView donateInfo = ViewBindings.findChildViewById(rootView, id);
      if (donateInfo == null) {
        break missingId;
      }

      id = R.id.donate_number;
      TextView donateNumber = ViewBindings.findChildViewById(rootView, id);
      if (donateNumber == null) {
        break missingId;
      }

      id = R.id.my_donate_rank;
      TextView myDonateRank = ViewBindings.findChildViewById(rootView, id);
      if (myDonateRank == null) {
        break missingId;
      }

      id = R.id.rank_container;
      LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast fails unless the layout root is
      // a CorneredBorderLayout.
      return new ViewBottomDonationBinding((CorneredBorderLayout) rootView, avatar, donateBt,
          donateInfo, donateNumber, myDonateRank, rankContainer, userName);
    }
    // getResourceName returns the package:id/entry form, for example ending in id/donate_bt, so
    // the message identifies the view without any id-number lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
