/*
 * Wraps the security_center_page layout, whose root is a LinearLayout, as typed references to
 * three required children: sessionManage, suicide and toolbar. inflate creates the view tree and
 * passes it to bind. bind resolves each id in turn and builds the binding only when all three are
 * found; otherwise it throws, naming the missing id.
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

public final class SecurityCenterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout sessionManage;

  @NonNull
  public final ConstraintLayout suicide;

  @NonNull
  public final OverlayToolbar toolbar;

  private SecurityCenterPageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout sessionManage, @NonNull ConstraintLayout suicide,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.sessionManage = sessionManage;
    this.suicide = suicide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root is added to parent only when attachToParent asks,
    // and bind sees the layout root either way.
    View root = inflater.inflate(R.layout.security_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCenterPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. Breaking out of the labeled block leaves it on
    // the first absent child, e.g. R.id.suicide when sessionManage exists but suicide does not,
    // and that id feeds the exception message.
    int id;
    missingId: {
      id = R.id.sessionManage;
      ConstraintLayout sessionManage = ViewBindings.findChildViewById(rootView, id);
      if (sessionManage == null) {
        break missingId;
      }

      id = R.id.suicide;
      ConstraintLayout suicide = ViewBindings.findChildViewById(rootView, id);
      if (suicide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SecurityCenterPageBinding((LinearLayout) rootView, sessionManage, suicide,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
