/*
 * Holds direct references to the views of the single-package purchase layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through inflate, which hands
 * the new root to bind, or call bind on a root they already have. bind looks up each required
 * child by id and throws a NullPointerException naming the first one that is absent, so every
 * public field is non-null once a binding exists.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewPurchaseSinglePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkIcon;

  @NonNull
  public final FrameLayout checkIconContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  private ViewPurchaseSinglePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkIcon, @NonNull FrameLayout checkIconContainer,
      @NonNull ConstraintLayout container, @NonNull TextView desc, @NonNull TextView hint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.checkIconContainer = checkIconContainer;
    this.container = container;
    this.desc = desc;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseSinglePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseSinglePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does that, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_purchase_single_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseSinglePackageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a failed lookup can name it
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.check_icon;
      CheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.check_icon_container;
      FrameLayout checkIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkIconContainer == null) {
        break missingId;
      }

      // container is the root itself, cast to ConstraintLayout, so it and getRoot() return the
      // same view; a root of any other type fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      return new ViewPurchaseSinglePackageBinding((ConstraintLayout) rootView, checkIcon,
          checkIconContainer, container, desc, hint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
