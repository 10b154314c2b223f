/*
 * Plain view binding for the view_profile_works_honors layout, with no variables and no rebinding.
 * It holds the ConstraintLayout root plus a divider, the more_honor text and a VerticalViewPager.
 * inflate creates the layout and passes the root to bind. bind looks up each child by id in a
 * fixed order and builds the object only when all three are found; otherwise it throws and names
 * the first id that is missing.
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
import com.talderex.book.reader.view.VerticalViewPager;
import com.talderex.book.reader.widget.TextView;

public final class ViewProfileWorksHonorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView moreHonor;

  @NonNull
  public final VerticalViewPager verticalViewPager;

  private ViewProfileWorksHonorsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView moreHonor, @NonNull VerticalViewPager verticalViewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreHonor = moreHonor;
    this.verticalViewPager = verticalViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileWorksHonorsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileWorksHonorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, LayoutInflater would return the parent rather than the layout root, so
    // inflation stays detached and the root is added afterwards. Passing attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_works_honors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileWorksHonorsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, so breaking out of the block leaves it on the
    // first view that was not found.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below rootView, not rootView itself.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.more_honor;
      TextView moreHonor = ViewBindings.findChildViewById(rootView, id);
      if (moreHonor == null) {
        break missingId;
      }

      id = R.id.vertical_view_pager;
      VerticalViewPager verticalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewProfileWorksHonorsBinding((ConstraintLayout) rootView, divider, moreHonor,
          verticalViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if more_honor is absent, id is still R.id.more_honor, and the message ends with
    // that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
