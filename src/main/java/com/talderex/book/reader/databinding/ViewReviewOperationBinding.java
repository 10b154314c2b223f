/*
 * Binds view_review_operation, a ConstraintLayout row with a divider, a favourite count, a more
 * button and a reply count. inflate inflates the row, optionally adds it to a parent, and passes
 * it to bind. bind looks up the four children in field order and either returns a binding with all
 * of them or throws, naming the first id not found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewReviewOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider is typed as plain View, so any view with that id satisfies its lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView replyCount;

  private ViewReviewOperationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView favCount, @NonNull AppCompatImageView moreBtn,
      @NonNull TextView replyCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.favCount = favCount;
    this.moreBtn = moreBtn;
    this.replyCount = replyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The row joins parent through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_review_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The break jumps past the constructor with id set to the failed lookup. For example, a row
    // lacking more_btn yields an exception naming more_btn, and reply_count is never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fav_count;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewReviewOperationBinding((ConstraintLayout) rootView, divider, favCount, moreBtn,
          replyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
