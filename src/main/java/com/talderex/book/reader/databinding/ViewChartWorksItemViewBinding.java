/*
 * Gives typed access to a ranked works row inside a LinearLayout root. The row holds a
 * RoundTipView for the rank number and a CoverLeftWorksView for the item. inflate creates the row
 * detached and adds it to parent when attachToParent is true. It then passes the row to bind,
 * which resolves both children by id and builds the binding. If a child is missing, bind throws
 * and names the first id it could not find.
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
import com.talderex.book.reader.view.CoverLeftWorksView;
import com.talderex.book.reader.view.RoundTipView;

public final class ViewChartWorksItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTipView rankNum;

  @NonNull
  public final CoverLeftWorksView worksView;

  private ViewChartWorksItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTipView rankNum, @NonNull CoverLeftWorksView worksView) {
    this.rootView = rootView;
    this.rankNum = rankNum;
    this.worksView = worksView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartWorksItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, leaving it to the caller to place
    // the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartWorksItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching, so the addView below is the only attach step. It
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chart_works_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartWorksItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rank_num then works_view. The first null breaks out with id left on
    // that resource, so if both are absent only rank_num is reported.
    missingId: {
      id = R.id.rank_num;
      // If a view with this id exists but is not a RoundTipView, the cast fails here with
      // ClassCastException rather than later.
      RoundTipView rankNum = (RoundTipView) ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.works_view;
      CoverLeftWorksView worksView = (CoverLeftWorksView) ViewBindings.findChildViewById(rootView, id);
      if (worksView == null) {
        break missingId;
      }

      return new ViewChartWorksItemViewBinding((LinearLayout) rootView, rankNum, worksView);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
