/*
 * Binds the frag_test_works layout: inflate builds it, adds it to a parent only on request, and
 * passes the root to bind, which looks up four required children and stores them beside the
 * ScrollView root. Fields are final and filled once by the private constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragTestWorksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOpenColumn;

  @NonNull
  public final Button btnOpenWorks;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final EditText textWorksId;

  private FragTestWorksBinding(@NonNull ScrollView rootView, @NonNull Button btnOpenColumn,
      @NonNull Button btnOpenWorks, @NonNull LinearLayout layoutBase,
      @NonNull EditText textWorksId) {
    this.rootView = rootView;
    this.btnOpenColumn = btnOpenColumn;
    this.btnOpenWorks = btnOpenWorks;
    this.layoutBase = layoutBase;
    this.textWorksId = textWorksId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTestWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTestWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the inflater never attaches, so addView below runs
    // at most once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_test_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTestWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_open_column;
      // findChildViewById returns whatever type the variable asks for, so a view found under
      // btn_open_column that is not a Button throws ClassCastException here instead of reaching
      // the missing-view error.
      Button btnOpenColumn = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenColumn == null) {
        break missingId;
      }

      id = R.id.btn_open_works;
      Button btnOpenWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWorks == null) {
        break missingId;
      }

      id = R.id.layout_base;
      LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.text_works_id;
      EditText textWorksId = ViewBindings.findChildViewById(rootView, id);
      if (textWorksId == null) {
        break missingId;
      }

      return new FragTestWorksBinding((ScrollView) rootView, btnOpenColumn, btnOpenWorks,
          layoutBase, textWorksId);
    }
    // Only the first missing ID is reported, in the order btn_open_column, btn_open_works,
    // layout_base, text_works_id; getResourceName expands it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
