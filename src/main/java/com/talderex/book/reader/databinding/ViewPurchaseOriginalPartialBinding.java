/*
 * Gives typed access to five views of the view_purchase_original_partial layout under a
 * ConstraintLayout root: a CheckBox, an ImageView and three plain android TextViews. The inflate
 * overloads build the tree and pass the root to bind, and bind can also wrap an existing tree.
 * bind finds every child by id and returns a binding only when all five are present; otherwise it
 * throws naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewPurchaseOriginalPartialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkIcon;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView downloadedHint;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  private ViewPurchaseOriginalPartialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkIcon, @NonNull ImageView checkIv, @NonNull TextView downloadedHint,
      @NonNull TextView hint, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.checkIv = checkIv;
    this.downloadedHint = downloadedHint;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseOriginalPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseOriginalPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view, so parent only provides layout parameters. The
    // addView below attaches it and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_purchase_original_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseOriginalPartialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are searched in the order check_icon, check_iv, downloaded_hint, hint, title, and each
    // is stored in id first. A break therefore leaves id at the first view that was absent.
    missingId: {
      id = R.id.check_icon;
      CheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.downloaded_hint;
      TextView downloadedHint = ViewBindings.findChildViewById(rootView, id);
      if (downloadedHint == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException, even though all five children were found.
      return new ViewPurchaseOriginalPartialBinding((ConstraintLayout) rootView, checkIcon, checkIv,
          downloadedHint, hint, title);
    }
    // Only one id is reported per failure. For example, if both check_iv and hint are absent, the
    // message names check_iv because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
