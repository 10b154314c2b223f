/*
 * Binds the view_text_follow_icon layout and exposes its single title view, which is this app's
 * own TextView class rather than the platform one. inflate creates the layout detached, attaches
 * it on request and calls bind. bind looks up the one child and throws if it is absent.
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
import com.talderex.book.reader.widget.TextView;

public final class ViewTextFollowIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textWorksTitle;

  private ViewTextFollowIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textWorksTitle) {
    this.rootView = rootView;
    this.textWorksTitle = textWorksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFollowIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFollowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches it afterwards when asked, so a
    // null parent with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.view_text_follow_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFollowIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one child, id can only be R.id.text_works_title when the lookup fails, so the message
    // always names that resource.
    missingId: {
      id = R.id.text_works_title;
      // The field type is com.talderex.book.reader.widget.TextView, so a platform TextView under
      // this id would fail the assignment with ClassCastException.
      TextView textWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWorksTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ViewTextFollowIconBinding((ConstraintLayout) rootView, textWorksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
