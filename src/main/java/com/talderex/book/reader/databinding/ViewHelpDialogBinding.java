/*
 * View binding for view_help_dialog that holds the toolbar and the code, login and phone
 * ConstraintLayouts found under a LinearLayout root. inflate creates the tree and passes its root
 * to bind. bind looks up the four children in a fixed order and builds the binding only when all
 * of them exist; otherwise it throws, naming the first one missing.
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

public final class ViewHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout code;

  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final ConstraintLayout phone;

  @NonNull
  public final OverlayToolbar toolbar;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ViewHelpDialogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout code,
      @NonNull ConstraintLayout login, @NonNull ConstraintLayout phone,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.code = code;
    this.login = login;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned View is the layout root. addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order code, login, phone, toolbar. If login and toolbar are both absent,
    // the error names login because the block exits at the first miss.
    missingId: {
      id = R.id.code;
      ConstraintLayout code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.login;
      ConstraintLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      ConstraintLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new ViewHelpDialogBinding((LinearLayout) rootView, code, login, phone, toolbar);
    }
    // Reached only through a break, and it throws with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
