/*
 * Binds the view_toc_summary_dialog layout, whose root is a RoundedLinearLayout holding a
 * ViewPager2 and a TabLayout. Both inflate overloads inflate without attaching, add the root to
 * the parent when asked, and then call bind, which requires both children.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.google.android.material.tabs.TabLayout;

public final class ViewTocSummaryDialogBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tab;

  private ViewTocSummaryDialogBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.pager = pager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTocSummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTocSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here. Attaching happens below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_toc_summary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTocSummaryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order, pager then tab, and the first one not found is the one named in
    // the thrown NullPointerException.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a RoundedLinearLayout.
      return new ViewTocSummaryDialogBinding((RoundedLinearLayout) rootView, pager, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
