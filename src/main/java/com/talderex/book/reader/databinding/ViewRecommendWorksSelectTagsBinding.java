/*
 * Wraps the view_recommend_works_select_tags layout: a ConstraintLayout holding a title, an edit
 * button, a NestedHorizontalScrollView and a LinearLayout tagsContainer. inflate produces the root
 * view and hands it to bind. bind checks the four children in field order and fails on the first
 * one that is absent, so a binding object exists only when every field is non-null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NestedHorizontalScrollView;
import com.talderex.book.reader.widget.TextView;

public final class ViewRecommendWorksSelectTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final NestedHorizontalScrollView scrollView;

  /**
   * tagsContainer and scrollView are each found by id on their own, so bind does not check how the
   * two are nested.
   */
  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView title;

  private ViewRecommendWorksSelectTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editBtn, @NonNull NestedHorizontalScrollView scrollView,
      @NonNull LinearLayout tagsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendWorksSelectTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendWorksSelectTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recommend_works_select_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendWorksSelectTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind. If edit_btn
    // and scroll_view resolve but tags_container does not, id is R.id.tags_container.
    // getResourceName then turns it into a "package:id/tags_container" string for the exception.
    missingId: {
      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even when all four children were found.
      return new ViewRecommendWorksSelectTagsBinding((ConstraintLayout) rootView, editBtn,
          scrollView, tagsContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
