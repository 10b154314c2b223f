/*
 * Binds the appeal completion layout, with a ConstraintLayout root, to four required views: a
 * ButtonWhite90, a toolbar and two text views. The inflate overloads inflate
 * R.layout.frag_account_appeal_done and call bind. bind resolves the ids in order and either
 * builds the binding or throws for the first one missing.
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
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonWhite90;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountAppealDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ButtonWhite90, so the view with id done in this layout must be that class or a
   * subclass for the stored reference to be usable.
   */
  @NonNull
  public final ButtonWhite90 done;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final TextView tvDoneDescription;

  @NonNull
  public final TextView tvDoneTitle;

  /**
   * Only bind constructs instances, after all four lookups succeeded.
   */
  private FragAccountAppealDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWhite90 done, @NonNull OverlayToolbar toolbar,
      @NonNull TextView tvDoneDescription, @NonNull TextView tvDoneTitle) {
    this.rootView = rootView;
    this.done = done;
    this.toolbar = toolbar;
    this.tvDoneDescription = tvDoneDescription;
    this.tvDoneTitle = tvDoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is done below so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.frag_account_appeal_done, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealDoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports exactly which view was missing.
    missingId: {
      id = R.id.done;
      // A null here means no view under rootView has id done.
      ButtonWhite90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_done_description;
      TextView tvDoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneDescription == null) {
        break missingId;
      }

      id = R.id.tv_done_title;
      TextView tvDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragAccountAppealDoneBinding((ConstraintLayout) rootView, done, toolbar,
          tvDoneDescription, tvDoneTitle);
    }
    // Gives the id's package:id/entry name, for example ending in id/tv_done_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
