/*
 * Binds a ConstraintLayout-rooted layout with two custom TextViews, info and title, and a
 * RoundedLinearLayout named ok. The flow matches the other bindings: inflate creates the view, and
 * bind looks up the three children in the order info, ok, title. bind returns a binding only if
 * all three exist and otherwise throws, naming the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class FragUserSuicideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedLinearLayout ok;

  @NonNull
  public final TextView title;

  private FragUserSuicideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull RoundedLinearLayout ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserSuicideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserSuicideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching afterwards means bind always receives the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.frag_user_suicide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserSuicideBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so the failure path below knows which one failed. If
    // only title is absent, info and ok resolve and the throw reports title.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ok;
      RoundedLinearLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragUserSuicideBinding((ConstraintLayout) rootView, info, ok, title);
    }
    // Builds the message from the resource name of the failing ID so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
