/*
 * Binds the frag_login_help layout, a ConstraintLayout root holding a Guideline and an
 * OverlayToolbar. inflate produces the root, and bind finds both children by ID, building the
 * binding only when both exist.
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

public final class FragLoginHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragLoginHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.frag_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guide_line is checked first, so if both children are absent the message names guide_line,
      // not toolbar.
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

      // Reached only when both lookups succeed; the cast needs the root to be a ConstraintLayout.
      return new FragLoginHelpBinding((ConstraintLayout) rootView, guideLine, toolbar);
    }
    // Turns the int ID left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
