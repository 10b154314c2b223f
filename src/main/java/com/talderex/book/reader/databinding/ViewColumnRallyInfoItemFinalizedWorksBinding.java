/*
 * Binds the finalized-works item layout, a ConstraintLayout with one divider and one text view, to
 * typed fields. Inflation never attaches while inflating, and adds the root to the parent only
 * when asked. bind then finds both children by id and throws with the missing view's resource name
 * if either one is absent.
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

public final class ViewColumnRallyInfoItemFinalizedWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rallyFinalizedDivider;

  @NonNull
  public final TextView rallyFinalizedText;

  private ViewColumnRallyInfoItemFinalizedWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rallyFinalizedDivider, @NonNull TextView rallyFinalizedText) {
    this.rootView = rootView;
    this.rallyFinalizedDivider = rallyFinalizedDivider;
    this.rallyFinalizedText = rallyFinalizedText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnRallyInfoItemFinalizedWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnRallyInfoItemFinalizedWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, while parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_column_rally_info_item_finalized_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnRallyInfoItemFinalizedWorksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, divider and then text, so when both views are missing the
    // error names the divider.
    missingId: {
      id = R.id.rally_finalized_divider;
      View rallyFinalizedDivider = ViewBindings.findChildViewById(rootView, id);
      if (rallyFinalizedDivider == null) {
        break missingId;
      }

      id = R.id.rally_finalized_text;
      TextView rallyFinalizedText = ViewBindings.findChildViewById(rootView, id);
      if (rallyFinalizedText == null) {
        break missingId;
      }

      return new ViewColumnRallyInfoItemFinalizedWorksBinding((ConstraintLayout) rootView,
          rallyFinalizedDivider, rallyFinalizedText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
