/*
 * Binds the frag_login_migrate_cancel layout, whose ConstraintLayout root holds a Guideline, title
 * and negative TextViews, a ButtonBlue90 positive button and an OverlayToolbar. The inflate
 * overloads build the tree and call bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first missing ID. The private constructor runs only after all
 * lookups succeed.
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
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public final class FragLoginMigrateCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView negative;

  @NonNull
  public final ButtonBlue90 positive;

  @NonNull
  public final TextView title;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Parameter order matches the argument order in bind. Swapping two same-typed TextView
   * arguments, such as negative and title, would compile but wire the wrong views.
   */
  private FragLoginMigrateCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView negative, @NonNull ButtonBlue90 positive,
      @NonNull TextView title, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginMigrateCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginMigrateCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so attachment follows only attachToParent; passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_login_migrate_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginMigrateCancelBinding bind(@NonNull View rootView) {
    // After a break, id is the last value assigned, which is the ID whose lookup returned null.
    // For example, a missing positive leaves id at R.id.positive.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ButtonBlue90 positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new FragLoginMigrateCancelBinding((ConstraintLayout) rootView, guideLine, negative,
          positive, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
