/*
 * View binding for view_account_appeal_choice: a RoundedConstraintLayout root showing an avatar, a
 * name and a uid text. bind finds those three children by id in that order and throws with the
 * resource name of the first one missing. roundCl is not looked up: it is rootView cast to
 * RoundedConstraintLayout, so it and getRoot return the same view. inflate creates the root
 * unattached, adds it to parent when asked, and calls bind.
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
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.TextView;

public final class ViewAccountAppealChoiceBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedConstraintLayout roundCl;

  @NonNull
  public final TextView tvUid;

  private ViewAccountAppealChoiceBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull TextView name,
      @NonNull RoundedConstraintLayout roundCl, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.roundCl = roundCl;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountAppealChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountAppealChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_appeal_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountAppealChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast runs after avatar and name are found, so a root of the wrong type fails with
      // ClassCastException before tv_uid is checked.
      RoundedConstraintLayout roundCl = (RoundedConstraintLayout) rootView;

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      return new ViewAccountAppealChoiceBinding((RoundedConstraintLayout) rootView, avatar, name,
          roundCl, tvUid);
    }
    // id holds whichever of avatar, name or tv_uid failed its lookup, and the message gives that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
