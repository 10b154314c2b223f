/*
 * Binds the appeal choice layout, with a ConstraintLayout root, to four required views: a
 * guideline, two RoundedConstraintLayout entries and a toolbar. The inflate overloads inflate
 * R.layout.frag_account_appeal_choice and hand it to bind. bind looks each id up in order and
 * either constructs the binding or throws for the first id not found.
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
import com.talderex.book.reader.view.RoundedConstraintLayout;

public final class FragAccountAppealChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required even though it draws nothing; a layout without this guideline cannot be bound.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundedConstraintLayout name;

  @NonNull
  public final RoundedConstraintLayout phone;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private FragAccountAppealChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull RoundedConstraintLayout name,
      @NonNull RoundedConstraintLayout phone, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.name = name;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below keeps the returned root as
    // the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.frag_account_appeal_choice, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because each lookup assigns id first, a break carries the id of the view that was missing
    // out of the block.
    missingId: {
      id = R.id.guide_line;
      // findChildViewById returns null when rootView holds no view with this id, which triggers
      // the break.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.name;
      RoundedConstraintLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      RoundedConstraintLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new FragAccountAppealChoiceBinding((ConstraintLayout) rootView, guideLine, name, phone,
          toolbar);
    }
    // The name has the form package:id/entry, for example ending in id/phone when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
