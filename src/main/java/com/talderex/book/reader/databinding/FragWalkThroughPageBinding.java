/*
 * Wraps the walkthrough page layout, a RelativeLayout root holding one ImageView, which bind finds
 * by id and both inflate overloads reach.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragWalkThroughPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pageImg;

  private FragWalkThroughPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pageImg) {
    this.rootView = rootView;
    this.pageImg = pageImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWalkThroughPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWalkThroughPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.frag_walk_through_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWalkThroughPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_img;
      // A null result breaks out of the labelled block to the exception path below, with id still
      // holding page_img.
      ImageView pageImg = ViewBindings.findChildViewById(rootView, id);
      if (pageImg == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or the cast throws.
      return new FragWalkThroughPageBinding((RelativeLayout) rootView, pageImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
