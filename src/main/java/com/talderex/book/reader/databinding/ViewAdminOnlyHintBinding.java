/*
 * Binds a layout whose LinearLayout root holds a single TextView used as the admin-only hint.
 * inflate builds the layout and passes its root to bind. bind finds the text view by id and
 * returns a binding with both views, or throws with the missing id's resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAdminOnlyHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminOnlyHint;

  private ViewAdminOnlyHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminOnlyHint) {
    this.rootView = rootView;
    this.adminOnlyHint = adminOnlyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdminOnlyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdminOnlyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView only on request means bind always gets the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_admin_only_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdminOnlyHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.admin_only_hint;
      TextView adminOnlyHint = ViewBindings.findChildViewById(rootView, R.id.admin_only_hint);
      if (adminOnlyHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when the hint is found.
      return new ViewAdminOnlyHintBinding((LinearLayout) rootView, adminOnlyHint);
    }
    // Only one lookup exists, so id here is always the hint's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
