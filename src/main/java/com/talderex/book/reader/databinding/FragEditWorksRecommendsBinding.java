/*
 * View binding for frag_edit_works_recommends that exposes two EditTexts, a counter, a divider, a
 * NestedScrollView, and the app's tags and target views under a ConstraintLayout root. The
 * one-argument inflate passes a null parent and false. The three-argument inflate inflates without
 * attaching and optionally adds the root, and both end in bind. bind checks seven children in a
 * fixed order and throws a NullPointerException naming the first missing one. The holder is built
 * only when every lookup succeeds.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RecommendWorksTagsView;
import com.talderex.book.reader.view.RecommendWorksTargetView;

public final class FragEditWorksRecommendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText content;

  /**
   * counter uses android.widget.TextView, unlike the app-specific TextView used by the other
   * bindings here.
   */
  @NonNull
  public final TextView counter;

  /**
   * divider is held as a plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText recommendTitle;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RecommendWorksTagsView tags;

  @NonNull
  public final RecommendWorksTargetView targetView;

  /**
   * The parameters follow the alphabetical order of the ids, which is also the order in which bind
   * checks them.
   */
  private FragEditWorksRecommendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText content, @NonNull TextView counter, @NonNull View divider,
      @NonNull EditText recommendTitle, @NonNull NestedScrollView scrollLayout,
      @NonNull RecommendWorksTagsView tags, @NonNull RecommendWorksTargetView targetView) {
    this.rootView = rootView;
    this.content = content;
    this.counter = counter;
    this.divider = divider;
    this.recommendTitle = recommendTitle;
    this.scrollLayout = scrollLayout;
    this.tags = tags;
    this.targetView = targetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEditWorksRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEditWorksRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.frag_edit_works_recommends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEditWorksRecommendsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Suppose content through scroll_layout are found but tags is missing. Five lookups succeed,
    // the sixth breaks out with id equal to R.id.tags, and target_view is never searched.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      EditText recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      // RecommendWorksTagsView and RecommendWorksTargetView are app view classes. A view with the
      // same id but another class fails at this assignment with ClassCastException.
      RecommendWorksTagsView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.target_view;
      RecommendWorksTargetView targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragEditWorksRecommendsBinding((ConstraintLayout) rootView, content, counter,
          divider, recommendTitle, scrollLayout, tags, targetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
