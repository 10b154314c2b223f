/*
 * Binds the view_rec_works_suggestion_tags layout: a ConstraintLayout root holding a FlexboxLayout
 * of tags and a title TextView, so callers get typed references instead of repeated id lookups.
 * Both inflate overloads inflate the layout and pass the new root to bind. bind resolves each
 * required child and either builds the binding or throws, naming the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewRecWorksSuggestionTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout tagsBox;

  @NonNull
  public final TextView title;

  private ViewRecWorksSuggestionTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout tagsBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.tagsBox = tagsBox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecWorksSuggestionTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecWorksSuggestionTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the flag below, so with attachToParent false the view comes back detached.
    View root = inflater.inflate(R.layout.view_rec_works_suggestion_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecWorksSuggestionTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break skips the constructor and lands on the error path, with id still holding the lookup
    // that failed. For example, if tags_box is found but title is not, id is R.id.title and the
    // message names that resource.
    missingId: {
      id = R.id.tags_box;
      FlexboxLayout tagsBox = ViewBindings.findChildViewById(rootView, id);
      if (tagsBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails with ClassCastException.
      return new ViewRecWorksSuggestionTagsBinding((ConstraintLayout) rootView, tagsBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
