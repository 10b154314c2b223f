/*
 * Binds the book_shelf_filter_error_view layout, a ConstraintLayout holding an image, a retry
 * Button and a hint TextView. Each inflate overload inflates without attaching, optionally adds
 * the view to parent, and passes the view to bind. bind casts the root, then resolves the image,
 * the retry button and the hint in that order, and throws an exception naming the first missing
 * ID. The root is exposed both through getRoot and under the field name bookShelfFilterEmptyView.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class BookShelfFilterErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookShelfFilterEmptyView;

  @NonNull
  public final ImageView imgBie;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView tvHint;

  private BookShelfFilterErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookShelfFilterEmptyView, @NonNull ImageView imgBie,
      @NonNull Button retry, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.bookShelfFilterEmptyView = bookShelfFilterEmptyView;
    this.imgBie = imgBie;
    this.retry = retry;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfFilterErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfFilterErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root picks up the parent's layout params while addView does the
    // attaching. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_shelf_filter_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfFilterErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the ID that was just searched. For example, with img_bie present but
    // retry missing, the message names retry and tv_hint is never looked up.
    missingId: {
      // The cast runs inside the block, before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException ahead of any missing-ID check.
      ConstraintLayout bookShelfFilterEmptyView = (ConstraintLayout) rootView;

      id = R.id.img_bie;
      ImageView imgBie = ViewBindings.findChildViewById(rootView, id);
      if (imgBie == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new BookShelfFilterErrorViewBinding((ConstraintLayout) rootView,
          bookShelfFilterEmptyView, imgBie, retry, tvHint);
    }
    // This line is reached only through a break, so id always holds a real failing ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
