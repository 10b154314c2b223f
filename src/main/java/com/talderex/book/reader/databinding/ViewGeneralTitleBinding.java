/*
 * Holds typed references for a title layout whose root LinearLayout also serves as the container,
 * plus a SimpleTitleView child. inflate builds the tree, optionally attaches it, and passes the
 * root to bind. bind requires only the title child to be found.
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
import com.talderex.book.reader.view.SimpleTitleView;

public final class ViewGeneralTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, not a separate child. bind assigns the same object to
   * both fields.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleTitleView viewTitle;

  private ViewGeneralTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SimpleTitleView viewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. Attaching with a null
    // parent would throw in addView.
    View root = inflater.inflate(R.layout.view_general_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralTitleBinding bind(@NonNull View rootView) {
    // The container is not looked up by id. It is taken by casting the root, so a root that is not
    // a LinearLayout throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.view_title;
    SimpleTitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
    // Only one view is required, so this uses a plain check instead of the labelled-block pattern,
    // with the same exception message.
    if (viewTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewGeneralTitleBinding((LinearLayout) rootView, container, viewTitle);
  }
}
