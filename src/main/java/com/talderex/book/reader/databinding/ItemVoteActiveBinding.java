/*
 * View binding for item_vote_active: inflate inflates the layout, and bind looks up its avatar
 * list and text view by id. If either view is absent, bind fails with the missing view's resource
 * name. The root must be a LinearLayout, because bind casts it.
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
import com.talderex.book.reader.view.AvatarListView;
import com.talderex.book.reader.widget.TextView;

public final class ItemVoteActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarListView avatarList;

  @NonNull
  public final TextView voteAndDonateActive;

  private ItemVoteActiveBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarListView avatarList, @NonNull TextView voteAndDonateActive) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.voteAndDonateActive = voteAndDonateActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so when attachToParent is
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_vote_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id holding the first missing view's
    // id; reaching the return means both views were found.
    missingId: {
      id = R.id.avatar_list;
      AvatarListView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.vote_and_donate_active;
      TextView voteAndDonateActive = ViewBindings.findChildViewById(rootView, id);
      if (voteAndDonateActive == null) {
        break missingId;
      }

      return new ItemVoteActiveBinding((LinearLayout) rootView, avatarList, voteAndDonateActive);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
