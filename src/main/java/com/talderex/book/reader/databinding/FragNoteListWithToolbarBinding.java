/*
 * Holds references to the views of the frag_note_list_with_toolbar layout: a list, a frame
 * container, an overlay toolbar and a write-note control, all under a LinearLayout root. inflate
 * creates the hierarchy, and bind resolves each child by id, throwing on the first one that is
 * missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class FragNoteListWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Unlike the outer rootView, this is a child FrameLayout found by the id root, so the two fields
   * refer to different views.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final RoundedLinearLayout writeNote;

  private FragNoteListWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull FrameLayout root, @NonNull OverlayToolbar toolbar,
      @NonNull RoundedLinearLayout writeNote) {
    this.rootView = rootView;
    this.list = list;
    this.root = root;
    this.toolbar = toolbar;
    this.writeNote = writeNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoteListWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoteListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.frag_note_list_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoteListWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A null result breaks out of the block, and the id left in
    // place is turned into a resource name for the exception.
    missingId: {
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.write_note;
      RoundedLinearLayout writeNote = ViewBindings.findChildViewById(rootView, R.id.write_note);
      if (writeNote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new FragNoteListWithToolbarBinding((LinearLayout) rootView, list, root, toolbar,
          writeNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
