/*
 * Holds typed references to the banner and more views of the new_user_task_banner layout. inflate
 * builds the layout, optionally attaches it, and hands it to bind. bind looks up each required
 * child by id and throws if one is missing, so a returned binding always has non-null fields.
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
import com.talderex.book.reader.view.NewBieBanner;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class NewUserTaskBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewBieBanner banner;

  @NonNull
  public final RoundedLinearLayout more;

  private NewUserTaskBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewBieBanner banner, @NonNull RoundedLinearLayout more) {
    this.rootView = rootView;
    this.banner = banner;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back unattached and has no parent to supply its layout
   * parameters.
   */
  @NonNull
  public static NewUserTaskBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserTaskBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attaching is done
    // on the next line instead. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.new_user_task_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserTaskBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order, so when both views are absent the error names banner.
    missingId: {
      id = R.id.banner;
      NewBieBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.more;
      RoundedLinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NewUserTaskBannerBinding((ConstraintLayout) rootView, banner, more);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
