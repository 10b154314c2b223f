/*
 * Uses view binding rather than data binding. bind looks up four children of the root by id and
 * wraps them with the root ConstraintLayout, and inflate first inflates R.layout.view_book_info.
 * Nothing is observed or rebound; callers set the text and cover views directly.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;

public final class ViewBookInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authName;

  @NonNull
  public final WorksCoverView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ViewBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authName,
      @NonNull WorksCoverView cover, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.authName = authName;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false to the inflater so the parent only supplies layout parameters. The view
    // is added afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null, the break leaves the block with id
    // still naming the missing view; for example, a layout without R.id.desc stops at the third
    // check.
    int id;
    missingId: {
      id = R.id.auth_name;
      TextView authName = ViewBindings.findChildViewById(rootView, id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.cover;
      WorksCoverView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views are found. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ViewBookInfoBinding((ConstraintLayout) rootView, authName, cover, desc, title);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
