/*
 * Binds the action_view_message layout, a ConstraintLayout holding a TextView badge and an
 * ImageView bell, to typed fields so callers need no findViewById calls. Callers get an instance
 * in one of two ways: from an inflate method, which builds the view tree and passes it to bind, or
 * from bind called directly on a tree that is already inflated. bind resolves each child by id and
 * throws if any is absent, so every field is non-null once construction succeeds.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ActionViewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView bell;

  private ActionViewMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull ImageView bell) {
    this.rootView = rootView;
    this.badge = badge;
    this.bell = bell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params.
    // Attaching is then done by hand, so the returned root is the inflated view and not the
    // parent.
    View root = inflater.inflate(R.layout.action_view_message, parent, false);
    // Passing true requires a non-null parent. The one-argument inflate passes null and false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bell;
      ImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      return new ActionViewMessageBinding((ConstraintLayout) rootView, badge, bell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
