/*
 * Wraps the frag_report_dialog layout, whose root LinearLayoutCompat is the only view it exposes.
 * inflate builds the tree, optionally attaches it, and then bind checks and casts the root.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class FragReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragReportDialogBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragReportDialogBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so bind fails in only two ways: a null root, reported with the
    // message "rootView", and a root of another type, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragReportDialogBinding((LinearLayoutCompat) rootView);
  }
}
