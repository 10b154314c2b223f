/*
 * Holds typed references to the checked_group and container views of the view_user_home_filter
 * layout, whose root is a NestedScrollableHost. Both inflate overloads end in bind, which looks
 * the children up by id and throws if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;
import com.talderex.book.reader.view.viewpager.NestedScrollableHost;

public final class ViewUserHomeFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final CheckedGroup checkedGroup;

  @NonNull
  public final LinearLayoutCompat container;

  private ViewUserHomeFilterBinding(@NonNull NestedScrollableHost rootView,
      @NonNull CheckedGroup checkedGroup, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.checkedGroup = checkedGroup;
    this.container = container;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent only supplying layout params; attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHomeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block reports the view that was not
    // found, e.g. R.id.container when only the checked group exists.
    missingId: {
      id = R.id.checked_group;
      CheckedGroup checkedGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkedGroup == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast without a check; a root that isn't a NestedScrollableHost fails here with
      // ClassCastException.
      return new ViewUserHomeFilterBinding((NestedScrollableHost) rootView, checkedGroup,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
