/*
 * View binding for user_suicide_unmet: a RoundedLinearLayout root exposing two required text
 * views, desc and text. bind finds each by id in turn and returns the binding when both exist.
 * Otherwise it throws with the resource name of the first one missing. inflate creates the root
 * without attaching, adds it to parent only when attachToParent is true, then delegates to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.TextView;

public final class UserSuicideUnmetBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView text;

  private UserSuicideUnmetBinding(@NonNull RoundedLinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.desc = desc;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSuicideUnmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSuicideUnmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and addView does the attaching. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.user_suicide_unmet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSuicideUnmetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast only after both lookups pass, so a root of the wrong type surfaces as
      // ClassCastException.
      return new UserSuicideUnmetBinding((RoundedLinearLayout) rootView, desc, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
