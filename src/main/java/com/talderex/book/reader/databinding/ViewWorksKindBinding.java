/*
 * Binds the view_works_kind layout, whose root is a LinearLayout, to typed references for a
 * divider and two RecyclerViews. Both inflate overloads end in bind, so a view inflated here and a
 * view inflated elsewhere are checked the same way. bind looks up each required child by id and
 * throws at once if one is absent. The divider child is exposed as its own
 * ViewDividerVerticalBinding instead of a raw view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewWorksKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ViewDividerVerticalBinding.bind over the child with id divider, so that child is
   * validated by its own binding as well.
   */
  @NonNull
  public final ViewDividerVerticalBinding divider;

  @NonNull
  public final RecyclerView rootKindList;

  @NonNull
  public final RecyclerView worksIndexList;

  private ViewWorksKindBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDividerVerticalBinding divider, @NonNull RecyclerView rootKindList,
      @NonNull RecyclerView worksIndexList) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootKindList = rootKindList;
    this.worksIndexList = worksIndexList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksKindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent layout params to apply, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout params. Attaching is left to
    // addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_works_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksKindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing child's
    // id. Only a complete set of children reaches the return.
    missingId: {
      View divider;
      id = R.id.divider;
      divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      ViewDividerVerticalBinding bindingDivider = ViewDividerVerticalBinding.bind(divider);

      id = R.id.root_kind_list;
      RecyclerView rootKindList = ViewBindings.findChildViewById(rootView, id);
      if (rootKindList == null) {
        break missingId;
      }

      id = R.id.works_index_list;
      RecyclerView worksIndexList = ViewBindings.findChildViewById(rootView, id);
      if (worksIndexList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every id has been found.
      return new ViewWorksKindBinding((LinearLayout) rootView, bindingDivider, rootKindList,
          worksIndexList);
    }
    // getResourceName turns the int id into its full resource name so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
