/*
 * Binds the frag_bottom_notification_item_reason layout: a RoundedLinearLayout root holding a
 * ButtonBlue90 under i_know and a widget TextView under reason. bind resolves both ids and builds
 * the instance, or throws naming the first absent id; the inflate overloads only create the tree
 * and delegate to bind.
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
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragBottomNotificationItemReasonBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ButtonBlue90 iKnow;

  @NonNull
  public final TextView reason;

  /**
   * Reachable only through bind, so both child fields are non-null once an instance exists.
   */
  private FragBottomNotificationItemReasonBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ButtonBlue90 iKnow, @NonNull TextView reason) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.reason = reason;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomNotificationItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomNotificationItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned binding rooted at the layout,
    // not at parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.frag_bottom_notification_item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomNotificationItemReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.i_know;
      ButtonBlue90 iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.reason;
      // This is com.talderex.book.reader.widget.TextView, so a plain android TextView under this id
      // fails the cast.
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // If i_know and reason are both found but the root is not a RoundedLinearLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      return new FragBottomNotificationItemReasonBinding((RoundedLinearLayout) rootView, iKnow,
          reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
