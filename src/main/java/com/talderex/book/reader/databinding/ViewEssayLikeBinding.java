/*
 * Binds view_essay_like, whose children are two TextViews and a LikeView from the app's view
 * package, onto the parent passed to inflate. The layout is inflated straight into that parent,
 * and bind then searches the parent for the three children. The binding's root is therefore the
 * caller's own ViewGroup, with the like views among its children.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.LikeView;

public final class ViewEssayLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textLikeDesc;

  @NonNull
  public final TextView textLikeNumber;

  @NonNull
  public final LikeView viewLike;

  private ViewEssayLikeBinding(@NonNull View rootView, @NonNull TextView textLikeDesc,
      @NonNull TextView textLikeNumber, @NonNull LikeView viewLike) {
    this.rootView = rootView;
    this.textLikeDesc = textLikeDesc;
    this.textLikeNumber = textLikeNumber;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEssayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected explicitly even though the parameter is marked Nullable, because there
    // would be nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_essay_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEssayLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text_like_desc;
      TextView textLikeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textLikeDesc == null) {
        break missingId;
      }

      id = R.id.text_like_number;
      TextView textLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLikeNumber == null) {
        break missingId;
      }

      id = R.id.view_like;
      // findChildViewById is generic, so the assignment types the result as LikeView. A view with
      // this id but of another class would fail on the cast.
      LikeView viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      return new ViewEssayLikeBinding(rootView, textLikeDesc, textLikeNumber, viewLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
