/*
 * Wraps the ebook_kind_nav_item_view layout: three WorksCoverView fields, cover1 to cover3, and a
 * name TextView under a LinearLayout root. inflate creates the tree, and bind resolves the four
 * children in the order cover1, cover2, cover3, name. The holder is built only when all four are
 * found.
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
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class EbookKindNavItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorksCoverView cover1;

  @NonNull
  public final WorksCoverView cover2;

  @NonNull
  public final WorksCoverView cover3;

  @NonNull
  public final TextView name;

  private EbookKindNavItemViewBinding(@NonNull LinearLayout rootView, @NonNull WorksCoverView cover1, @NonNull WorksCoverView cover2, @NonNull WorksCoverView cover3, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookKindNavItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookKindNavItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent set layout params; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ebook_kind_nav_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookKindNavItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break reports the first gap. With cover1 found and
    // cover2 missing, the message names cover2, even if cover3 is missing too.
    missingId: {
      id = R.id.cover1;
      WorksCoverView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      WorksCoverView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.cover3;
      WorksCoverView cover3 = ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The covers are passed in id order, so cover1 always refers to the view with id cover1. The
      // root must be a LinearLayout or the cast throws.
      return new EbookKindNavItemViewBinding((LinearLayout) rootView, cover1, cover2, cover3, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
