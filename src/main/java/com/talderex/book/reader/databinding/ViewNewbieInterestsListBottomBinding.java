/*
 * Wraps the newbie interests list footer, whose layout root is itself the confirm button. bind
 * therefore needs no child lookups: the root and btnConfirm are the same Button object, reached
 * through two fields.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ViewNewbieInterestsListBottomBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnConfirm;

  private ViewNewbieInterestsListBottomBinding(@NonNull Button rootView,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewbieInterestsListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewbieInterestsListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the view is added below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_newbie_interests_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewbieInterestsListBottomBinding bind(@NonNull View rootView) {
    // This check gives a null root a named exception instead of a failure in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException.
    Button btnConfirm = (Button) rootView;

    return new ViewNewbieInterestsListBottomBinding((Button) rootView, btnConfirm);
  }
}
