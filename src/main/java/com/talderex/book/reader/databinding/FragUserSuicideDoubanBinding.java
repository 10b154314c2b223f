/*
 * Wraps a LinearLayout-rooted layout with a ButtonBlue90 named done and an OverlayToolbar named
 * toolbar, the same field set as the other two-view bindings but tied to a different layout
 * resource. Every path to an instance runs through bind, which checks both children before
 * constructing. If either is missing, bind throws.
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

public final class FragUserSuicideDoubanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBlue90 done;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragUserSuicideDoubanBinding(@NonNull LinearLayout rootView, @NonNull ButtonBlue90 done,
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
  public static FragUserSuicideDoubanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideDoubanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so that combination needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_user_suicide_douban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideDoubanBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the view that was not found; with only toolbar missing, done
    // resolves first and toolbar is named in the error.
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

      // Built only after both lookups succeed, so done and toolbar are non-null for the binding's
      // lifetime.
      return new FragUserSuicideDoubanBinding((LinearLayout) rootView, done, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
