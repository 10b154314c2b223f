/*
 * Binds the frag_popup_dialog layout: a ConstraintLayout root holding an action Button, two
 * ImageViews and a RoundedFrameLayout container. inflate creates the tree and passes it to bind,
 * which finds all four children by id before the private constructor stores them. A child that
 * cannot be found ends in a NullPointerException naming its id, instead of a partly built binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedFrameLayout;

public final class FragPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView dialogBackground;

  @NonNull
  public final RoundedFrameLayout dialogContainer;

  private FragPopupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionBtn,
      @NonNull ImageView cancelBtn, @NonNull ImageView dialogBackground,
      @NonNull RoundedFrameLayout dialogContainer) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cancelBtn = cancelBtn;
    this.dialogBackground = dialogBackground;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent to size layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPopupDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.action_btn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      ImageView dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      RoundedFrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // Only this return yields a binding. It is reached after all four lookups succeed, in the
      // order action_btn, cancel_btn, dialog_background, dialog_container. The cast fails if the
      // root is not a ConstraintLayout.
      return new FragPopupDialogBinding((ConstraintLayout) rootView, actionBtn, cancelBtn,
          dialogBackground, dialogContainer);
    }
    // Runs only after a break, so id always names the first view, in that order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
