/*
 * Binds the appeal form layout, with a ConstraintLayout root, to a next button, a LinearLayout
 * container and a toolbar. inflate creates the tree from R.layout.frag_account_appeal_form and
 * delegates to bind. bind checks each id in order and throws a NullPointerException naming the
 * first one not found. A returned binding always has all three fields set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;

public final class FragAccountAppealFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBlue90 btnNext;

  /**
   * Only this LinearLayout itself is bound; any views inside it that have no fields here are not
   * looked up by bind.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private FragAccountAppealFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBlue90 btnNext, @NonNull LinearLayout formContainer,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.formContainer = formContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but not attaching lets the inflater size the root while still returning the
    // layout root for bind.
    View root = inflater.inflate(R.layout.frag_account_appeal_form, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always names the current lookup, so a break passes the missing view's id to the error
    // below.
    missingId: {
      id = R.id.btn_next;
      // btn_next is checked first, so it is the one reported if it and later views are all absent.
      ButtonBlue90 btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new FragAccountAppealFormBinding((ConstraintLayout) rootView, btnNext, formContainer,
          toolbar);
    }
    // Turns the numeric id into a package:id/entry name, for example ending in id/form_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
