/*
 * Wraps the rally award item layout, a ConstraintLayout holding a badge image, a divider, a title
 * and a RecyclerView, in a plain view binding that carries no observable data. Both inflate
 * overloads inflate the layout unattached and then call bind. bind looks up each child by id in
 * turn and stops with the resource name of the first view that is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewColumnRallyInfoAwardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rallyAwardBadge;

  @NonNull
  public final View rallyAwardDivider;

  @NonNull
  public final RecyclerView rallyAwardList;

  @NonNull
  public final TextView rallyAwardTitle;

  private ViewColumnRallyInfoAwardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rallyAwardBadge, @NonNull View rallyAwardDivider,
      @NonNull RecyclerView rallyAwardList, @NonNull TextView rallyAwardTitle) {
    this.rootView = rootView;
    this.rallyAwardBadge = rallyAwardBadge;
    this.rallyAwardDivider = rallyAwardDivider;
    this.rallyAwardList = rallyAwardList;
    this.rallyAwardTitle = rallyAwardTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnRallyInfoAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnRallyInfoAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root itself and
    // parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.view_column_rally_info_award_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnRallyInfoAwardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // id that was not found. For example, if the badge exists but the divider does not, id equals
    // R.id.rally_award_divider and that name appears in the message.
    missingId: {
      id = R.id.rally_award_badge;
      ImageView rallyAwardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rallyAwardBadge == null) {
        break missingId;
      }

      id = R.id.rally_award_divider;
      View rallyAwardDivider = ViewBindings.findChildViewById(rootView, id);
      if (rallyAwardDivider == null) {
        break missingId;
      }

      id = R.id.rally_award_list;
      RecyclerView rallyAwardList = ViewBindings.findChildViewById(rootView, id);
      if (rallyAwardList == null) {
        break missingId;
      }

      id = R.id.rally_award_title;
      TextView rallyAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rallyAwardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewColumnRallyInfoAwardItemBinding((ConstraintLayout) rootView, rallyAwardBadge,
          rallyAwardDivider, rallyAwardList, rallyAwardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
