/*
 * Plain view binding for view_help_center_bottom. It inflates the layout, finds the feedback
 * button and the feedback text under a rounded linear root, and keeps them as final fields. Both
 * inflate paths end in bind, which throws if either child is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;

public final class ViewHelpCenterBottomBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ButtonBlue90 addFeedback;

  @NonNull
  public final TextView feedback;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private ViewHelpCenterBottomBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ButtonBlue90 addFeedback, @NonNull TextView feedback) {
    this.rootView = rootView;
    this.addFeedback = addFeedback;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpCenterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpCenterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind gets the layout's
    // own root. With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_help_center_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpCenterBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.add_feedback;
      ButtonBlue90 addFeedback = ViewBindings.findChildViewById(rootView, id);
      if (addFeedback == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The root must be a RoundedLinearLayout, or the cast throws ClassCastException.
      return new ViewHelpCenterBottomBinding((RoundedLinearLayout) rootView, addFeedback,
          feedback);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
