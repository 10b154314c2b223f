/*
 * Binds the comment tab layout, which holds a filter view, a TabLayout and a ViewPager2 under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the three children by id and
 * builds the binding only if every one exists; otherwise it throws with the missing id's resource
 * name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NewCommentFilterView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout file <code>frag_comment_tab.xml</code>.
 */
public final class FragCommentTabBinding implements ViewBinding {
  @NonNull
  public final NewCommentFilterView commentFilter;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTab;

  @NonNull
  private final LinearLayout rootView;

  private FragCommentTabBinding(@NonNull LinearLayout rootView,
      @NonNull NewCommentFilterView commentFilter, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTab) {
    this.rootView = rootView;
    this.commentFilter = commentFilter;
    this.viewPager = viewPager;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCommentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always runs on the same detached-or-added root. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_comment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCommentTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order comment_filter, view_pager, view_pager_tab; a break on any of them
    // skips construction and jumps to the error path with that id still stored.
    missingId: {
      id = R.id.comment_filter;
      NewCommentFilterView commentFilter = ViewBindings.findChildViewById(rootView, id);
      if (commentFilter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new FragCommentTabBinding((LinearLayout) rootView, commentFilter, viewPager,
          viewPagerTab);
    }
    // If comment_filter is missing, the message carries the name of that id rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
