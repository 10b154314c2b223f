/*
 * Finds the like icon and like count text views under a given root and wraps them in a binding.
 * inflate puts the layout's views directly into the required parent and then binds that parent, so
 * getRoot returns the parent itself. bind checks each id in turn and fails on the first one that
 * is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewEssayRoundLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView likeIcon;

  @NonNull
  public final TextView likeNum;

  private ViewEssayRoundLikeBinding(@NonNull View rootView, @NonNull TextView likeIcon,
      @NonNull TextView likeNum) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEssayRoundLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must not be null, because the inflated views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_essay_round_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEssayRoundLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and reaches the throw with id still naming the view that
    // was not found; for example, a root with like_icon but no like_num reports like_num.
    missingId: {
      id = R.id.like_icon;
      TextView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      return new ViewEssayRoundLikeBinding(rootView, likeIcon, likeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
