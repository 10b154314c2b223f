/*
 * Binds the view_profile_header layout, whose root must be a LinearLayout holding five header
 * child views found by ID. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent afterwards, and then hand it to bind. bind checks every child before building
 * the binding. The container field and getRoot refer to the same LinearLayout object.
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
import com.talderex.book.reader.view.profile.ProfileHeaderActivityView;
import com.talderex.book.reader.view.profile.ProfileHeaderInfoView;
import com.talderex.book.reader.view.profile.ProfileHeaderPreIncludeView;
import com.talderex.book.reader.view.profile.ProfileHeaderPriceView;
import com.talderex.book.reader.view.profile.ProfileHeaderRallyAbnormalView;

public final class ViewProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProfileHeaderActivityView headerActivity;

  @NonNull
  public final ProfileHeaderInfoView headerInfo;

  @NonNull
  public final ProfileHeaderPreIncludeView headerPreInclude;

  @NonNull
  public final ProfileHeaderRallyAbnormalView headerProfileRallyAbnormal;

  @NonNull
  public final ProfileHeaderPriceView price;

  private ViewProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ProfileHeaderActivityView headerActivity,
      @NonNull ProfileHeaderInfoView headerInfo,
      @NonNull ProfileHeaderPreIncludeView headerPreInclude,
      @NonNull ProfileHeaderRallyAbnormalView headerProfileRallyAbnormal,
      @NonNull ProfileHeaderPriceView price) {
    this.rootView = rootView;
    this.container = container;
    this.headerActivity = headerActivity;
    this.headerInfo = headerInfo;
    this.headerPreInclude = headerPreInclude;
    this.headerProfileRallyAbnormal = headerProfileRallyAbnormal;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. Attaching is done by hand below so that root, not parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. The first null breaks out with id still set to that view's
    // ID, and only a full pass reaches the return.
    missingId: {
      // This cast throws ClassCastException if the root is not a LinearLayout, and it runs before
      // any ID lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.header_activity;
      ProfileHeaderActivityView headerActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerActivity == null) {
        break missingId;
      }

      id = R.id.header_info;
      ProfileHeaderInfoView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.header_pre_include;
      ProfileHeaderPreIncludeView headerPreInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerPreInclude == null) {
        break missingId;
      }

      id = R.id.header_profile_rally_abnormal;
      ProfileHeaderRallyAbnormalView headerProfileRallyAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileRallyAbnormal == null) {
        break missingId;
      }

      id = R.id.price;
      ProfileHeaderPriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ViewProfileHeaderBinding((LinearLayout) rootView, container, headerActivity,
          headerInfo, headerPreInclude, headerProfileRallyAbnormal, price);
    }
    // A missing child is reported by resource name inside a NullPointerException, so bind never
    // returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
