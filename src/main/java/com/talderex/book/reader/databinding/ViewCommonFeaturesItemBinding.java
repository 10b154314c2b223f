/*
 * Wraps an inflated features-item layout whose root is a LinearLayout, and exposes its icon and
 * title children. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first missing id;
 * otherwise it returns a binding that holds the views it found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewCommonFeaturesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final LinearLayout voteBalanceInfo;

  private ViewCommonFeaturesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView featureIcon, @NonNull TextView featureTitle,
      @NonNull LinearLayout voteBalanceInfo) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureTitle = featureTitle;
    this.voteBalanceInfo = voteBalanceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attaching is
    // left to addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_common_features_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonFeaturesItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id always
    // holds the id tried last, the message names the first absent child: a layout with
    // feature_icon but no feature_title reports feature_title.
    missingId: {
      id = R.id.feature_icon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // The root layout itself doubles as the vote balance container.
      LinearLayout voteBalanceInfo = (LinearLayout) rootView;

      // Both casts assume the root is a LinearLayout, and any other root type fails with
      // ClassCastException; getRoot and voteBalanceInfo then return the same object.
      return new ViewCommonFeaturesItemBinding((LinearLayout) rootView, featureIcon, featureTitle,
          voteBalanceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
