/*
 * Binds the view_flower_in_comment layout: a ConstraintLayout holding a count label of the app's
 * own TextView type and an image view. bind looks both up by id and throws, naming the missing id,
 * if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewFlowerInCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flowerNumber;

  @NonNull
  public final ImageView icFlower;

  private ViewFlowerInCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flowerNumber, @NonNull ImageView icFlower) {
    this.rootView = rootView;
    this.flowerNumber = flowerNumber;
    this.icFlower = icFlower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowerInCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowerInCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_flower_in_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowerInCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. So when both children are absent, the exception after the
    // block names flower_number, since that one is checked first.
    missingId: {
      id = R.id.flower_number;
      TextView flowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (flowerNumber == null) {
        break missingId;
      }

      id = R.id.ic_flower;
      ImageView icFlower = ViewBindings.findChildViewById(rootView, id);
      if (icFlower == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewFlowerInCommentBinding((ConstraintLayout) rootView, flowerNumber, icFlower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
