/*
 * Binds view_recommend_works_select_target, whose cover, edit button and title are inflated
 * straight into a parent the caller supplies. inflate adds the layout content to parent and then
 * binds against parent itself, so getRoot returns that parent rather than a view of this layout.
 * Lookups run in field order and stop at the first absent id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.widget.TextView;

public final class ViewRecommendWorksSelectTargetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView title;

  private ViewRecommendWorksSelectTargetBinding(@NonNull View rootView,
      @NonNull WorksCoverView cover, @NonNull TextView editBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.editBtn = editBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendWorksSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout content has to go into a parent, so a null parent is rejected at once with the
    // message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the content to parent and
    // returns parent. That is why bind is called on parent next.
    inflater.inflate(R.layout.view_recommend_works_select_target, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendWorksSelectTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewRecommendWorksSelectTargetBinding(rootView, cover, editBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
