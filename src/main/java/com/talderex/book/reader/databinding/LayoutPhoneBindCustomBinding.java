/*
 * Wraps a custom phone binding layout whose only referenced child is tvSwitchPhone, a platform
 * TextView. inflate creates the tree from the layout resource and passes the root to bind, which
 * looks the child up by ID and throws a NullPointerException naming the resource if it is absent.
 * The root must be a ConstraintLayout.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class LayoutPhoneBindCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSwitchPhone;

  private LayoutPhoneBindCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSwitchPhone) {
    this.rootView = rootView;
    this.tvSwitchPhone = tvSwitchPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneBindCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneBindCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_phone_bind_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneBindCustomBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report it by its resource name.
    int id;
    // On a failed lookup the break skips the return, leaving id at R.id.tv_switch_phone for the
    // message below.
    missingId: {
      id = R.id.tv_switch_phone;
      TextView tvSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPhone == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root cast fails with ClassCastException if the
      // layout's root is of another type.
      return new LayoutPhoneBindCustomBinding((ConstraintLayout) rootView, tvSwitchPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
