/*
 * Holds direct references to the views of the frag_note_detail_with_toolbar layout: a list, next
 * and previous navigation items, and an overlay toolbar. inflate creates the view hierarchy and
 * hands it to bind, which looks up each required child by id and throws if one is absent. A
 * returned instance therefore has every reference set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.NoteNavigationItemView;
import com.talderex.book.reader.view.OverlayToolbar;

public final class FragNoteDetailWithToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NoteNavigationItemView nextBtn;

  @NonNull
  public final NoteNavigationItemView prevBtn;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragNoteDetailWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull NoteNavigationItemView nextBtn,
      @NonNull NoteNavigationItemView prevBtn, @NonNull ConstraintLayout root,
      @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoteDetailWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoteDetailWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the inflated layout, not
    // the parent, as the view passed to bind. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_note_detail_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoteDetailWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // being searched, so the exception names the first missing view.
    missingId: {
      // The list uses the platform id android.R.id.list rather than an app id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_btn;
      NoteNavigationItemView nextBtn = ViewBindings.findChildViewById(rootView, R.id.next_btn);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      NoteNavigationItemView prevBtn = ViewBindings.findChildViewById(rootView, R.id.prev_btn);
      if (prevBtn == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new FragNoteDetailWithToolbarBinding((ConstraintLayout) rootView, list, nextBtn,
          prevBtn, root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
