/*
 * Gives typed access to four views of the view_purchase_detail_header layout, whose root is a
 * ConstraintLayout: three custom TextViews and a WorksCoverView. The inflate overloads create the
 * tree and pass its root to bind, while bind alone wraps a tree that already exists. bind finds
 * each child by id and either returns a complete binding or throws naming the id it could not
 * find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewPurchaseDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterCount;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView settleAmount;

  @NonNull
  public final TextView title;

  private ViewPurchaseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterCount, @NonNull WorksCoverView cover,
      @NonNull TextView settleAmount, @NonNull TextView title) {
    this.rootView = rootView;
    this.chapterCount = chapterCount;
    this.cover = cover;
    this.settleAmount = settleAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached while inflating, so parent contributes only layout parameters. The
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_purchase_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as chapter_count, cover, settle_amount, title, with id set before each search. A
    // break therefore leaves id holding the first absent view; for example, missing both cover and
    // title reports cover.
    missingId: {
      id = R.id.chapter_count;
      TextView chapterCount = ViewBindings.findChildViewById(rootView, id);
      if (chapterCount == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.settle_amount;
      TextView settleAmount = ViewBindings.findChildViewById(rootView, id);
      if (settleAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's type is checked only by this cast. A root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new ViewPurchaseDetailHeaderBinding((ConstraintLayout) rootView, chapterCount, cover,
          settleAmount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
