/*
 * Inflates the frag_account_appeal_info layout and resolves six of its descendant views by id,
 * keeping them in final fields beside a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up every view in a fixed order and only then calls the private constructor, so a
 * built instance never holds a null field. A layout missing any of the six ids makes bind throw
 * instead of returning.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountAppealInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ButtonBlue90 done;

  /**
   * A ConstraintLayout Guideline draws nothing; it serves as an anchor that other views in the
   * layout constrain against.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView userName;

  private FragAccountAppealInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatar, @NonNull ButtonBlue90 done, @NonNull Guideline guideLine,
      @NonNull OverlayToolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.done = done;
    this.guideLine = guideLine;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_account_appeal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path with id still naming the lookup that failed. For example, if avatar is found but
    // done is not, id holds R.id.done.
    missingId: {
      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.done;
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragAccountAppealInfoBinding((ConstraintLayout) rootView, avatar, done, guideLine,
          toolbar, tvDescription, userName);
    }
    // getResourceName returns a package:type/entry string, so the done example above produces a
    // message ending in :id/done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
