/*
 * Holds typed references to the root ConstraintLayout and two TextView buttons of the
 * view_essay_discussion_action layout. The inflate overloads inflate the layout and then call
 * bind. bind looks up each button by id inside the root and constructs the holder only when both
 * are found. Nothing is bound to data; callers use the public fields directly.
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

public final class ViewEssayDiscussionActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDiscussionBtn;

  @NonNull
  public final TextView checkAllBtn;

  private ViewEssayDiscussionActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDiscussionBtn, @NonNull TextView checkAllBtn) {
    this.rootView = rootView;
    this.addDiscussionBtn = addDiscussionBtn;
    this.checkAllBtn = checkAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEssayDiscussionActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEssayDiscussionActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, and the parent
    // still supplies layout params. When attachToParent is true, the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_essay_discussion_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEssayDiscussionActionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.add_discussion_btn;
      TextView addDiscussionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDiscussionBtn == null) {
        break missingId;
      }

      id = R.id.check_all_btn;
      TextView checkAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkAllBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since it is cast here.
      return new ViewEssayDiscussionActionBinding((ConstraintLayout) rootView, addDiscussionBtn,
          checkAllBtn);
    }
    // For example, if check_all_btn is absent, id holds its id, the message names that resource,
    // and bind throws NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
