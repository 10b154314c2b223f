/*
 * Binds the view_vip_center_works layout, whose root is a RoundedConstraintLayout holding a
 * RecyclerView list and a title row with a "more" label and icon. The inflate overloads create the
 * layout and pass its root to bind, which resolves five required children by ID and fails on the
 * first one absent. References are set once in the private constructor, and getRoot returns the
 * root passed to bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewVipCenterWorksBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private ViewVipCenterWorksBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView more, @NonNull ImageView moreIcon,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.list = list;
    this.more = more;
    this.moreIcon = moreIcon;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCenterWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCenterWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attaching happens on the next lines,
    // which need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_vip_center_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCenterWorksBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Unlike the other IDs here, this one comes from the platform's android.R. The layout must
      // therefore declare the RecyclerView with that framework ID, or this lookup fails.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a
      // RoundedConstraintLayout.
      return new ViewVipCenterWorksBinding((RoundedConstraintLayout) rootView, list, more, moreIcon,
          title, titleContainer);
    }
    // This line is reached only through a break, so id holds the first ID in lookup order whose
    // view was not found. For example, it holds title when both title and title_container are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
