/*
 * Binds the view_user_new_profile_item layout, exposing its hint, iv_arrow and title children by
 * type. The root ConstraintLayout is stored twice, as the private root and as clRoot. bind
 * resolves the children in order and throws at the first one missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewUserNewProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView title;

  private ViewUserNewProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView hint, @NonNull ImageView ivArrow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.hint = hint;
    this.ivArrow = ivArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserNewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView then attaches it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_new_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself, not a child lookup, so it can never be the missing view.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is updated before each lookup so the exception after the block names the view that
      // failed; with hint present and iv_arrow absent, the message carries the iv_arrow resource
      // name.
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewUserNewProfileItemBinding((ConstraintLayout) rootView, clRoot, hint, ivArrow,
          title);
    }
    // Reached only through break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
