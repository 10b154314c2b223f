/*
 * Binds the wishlist expiry title bar: a rounded linear-layout root with an action-button text and
 * an event-description text. Inflate creates the tree detached and adds it to the parent only when
 * asked, then calls bind. Bind finds the two children and throws if either is absent. The root
 * view is exposed both through getRoot() and through the public root field, which hold the same
 * object.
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
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewWishlistExpireTitleBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView eventDescription;

  /**
   * Set in bind to the cast root view itself, not a looked-up child, so it equals what getRoot()
   * returns.
   */
  @NonNull
  public final RoundedLinearLayout root;

  private ViewWishlistExpireTitleBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView actionBtn, @NonNull TextView eventDescription,
      @NonNull RoundedLinearLayout root) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.eventDescription = eventDescription;
    this.root = root;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishlistExpireTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWishlistExpireTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout parameters only. The attach is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wishlist_expire_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWishlistExpireTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      // action_btn is searched before event_description, so when both are absent the error reports
      // action_btn.
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      // The cast comes after both children are found, so a root of the wrong class fails here with
      // ClassCastException, not with the missing-view message.
      RoundedLinearLayout root = (RoundedLinearLayout) rootView;

      // The same view goes into both rootView and root, so getRoot() and the root field cannot
      // diverge.
      return new ViewWishlistExpireTitleBinding((RoundedLinearLayout) rootView, actionBtn,
          eventDescription, root);
    }
    // Example: with action_btn present and event_description absent, id was last set to
    // R.id.event_description, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
