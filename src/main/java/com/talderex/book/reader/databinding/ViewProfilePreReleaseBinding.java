/*
 * Holds typed references to the pre-release profile layout: a LinearLayout root with a label view
 * and a text view for release info. inflate builds the layout and passes it to bind, which
 * requires both children and throws an exception naming the first one it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.LabelView;

public final class ViewProfilePreReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView label;

  @NonNull
  public final TextView preReleaseInfo;

  private ViewProfilePreReleaseBinding(@NonNull LinearLayout rootView, @NonNull LabelView label,
      @NonNull TextView preReleaseInfo) {
    this.rootView = rootView;
    this.label = label;
    this.preReleaseInfo = preReleaseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePreReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfilePreReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attaching is done separately, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_pre_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfilePreReleaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label is checked first, so when both views are absent the message names label.
    missingId: {
      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pre_release_info;
      TextView preReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (preReleaseInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ViewProfilePreReleaseBinding((LinearLayout) rootView, label, preReleaseInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
