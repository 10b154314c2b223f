/*
 * Binds the view_create_works_item layout, whose root is a RoundedConstraintLayout, to typed
 * fields for its two text views and two image views. inflate builds the view tree and delegates to
 * bind. bind looks up des, img, more and title in that order and throws, naming the first one that
 * is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewCreateWorksItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView title;

  private ViewCreateWorksItemBinding(@NonNull RoundedConstraintLayout rootView, @NonNull TextView des,
      @NonNull ImageView img, @NonNull ImageView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.des = des;
    this.img = img;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root, not parent; attaching is
    // then done by hand when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_create_works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateWorksItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // RoundedConstraintLayout, even when all four children exist.
      return new ViewCreateWorksItemBinding((RoundedConstraintLayout) rootView, des, img, more,
          title);
    }
    // For example, with des and img present but more absent, id is R.id.more and the message names
    // it; title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
