/*
 * Binds a LinearLayout-rooted layout with a ButtonBlue90 named done and an OverlayToolbar. inflate
 * inflates the layout and passes the root to bind. bind finds done and then toolbar, returning a
 * binding only when both exist and otherwise throwing with the name of the first absent one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.ButtonBlue90;

public final class FragUserSuicideDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragUserSuicideDoneBinding(@NonNull LinearLayout rootView, @NonNull ButtonBlue90 done,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.done = done;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that the returned
    // binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.frag_user_suicide_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideDoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the error: with done and toolbar both missing, done is reported
    // because the block exits at the first null.
    missingId: {
      id = R.id.done;
      ButtonBlue90 done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails at this cast.
      return new FragUserSuicideDoneBinding((LinearLayout) rootView, done, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
