/*
 * Wraps the widget list icon-title layout, whose ConstraintLayout root holds two image views, the
 * go-more icon and the title icon. Inflate creates the tree detached and adds it to the parent
 * only when asked, then passes it to bind. Bind finds both children in a fixed order and fails on
 * the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewWidgetListIconTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goMore;

  @NonNull
  public final ImageView titleIcon;

  private ViewWidgetListIconTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goMore, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.goMore = goMore;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetListIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetListIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. Attaching happens next through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_widget_list_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetListIconTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      // Lookups run go_more first, then title_icon. If both are absent, id is left at R.id.go_more
      // and the error names that view, not the later one.
      id = R.id.go_more;
      ImageView goMore = ViewBindings.findChildViewById(rootView, id);
      if (goMore == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a root of
      // another type fails here with ClassCastException, not with the missing-view error.
      return new ViewWidgetListIconTitleBinding((ConstraintLayout) rootView, goMore, titleIcon);
    }
    // Example: if go_more is found but title_icon is not, id was last set to R.id.title_icon, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
