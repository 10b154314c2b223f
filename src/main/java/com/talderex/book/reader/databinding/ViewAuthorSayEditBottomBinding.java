/*
 * Wraps the view_author_say_edit_bottom layout in a holder that exposes its LinearLayout root and
 * two required TextViews, delete and whatIsIt. inflate creates the tree and defers to bind, which
 * looks up both views by id and throws if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewAuthorSayEditBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView whatIsIt;

  private ViewAuthorSayEditBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView whatIsIt) {
    this.rootView = rootView;
    this.delete = delete;
    this.whatIsIt = whatIsIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorSayEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorSayEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only contributes layout params. If attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_author_say_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorSayEditBottomBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup leaves the block with id naming that view, so delete is checked and
    // reported before what_is_it.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.what_is_it;
      TextView whatIsIt = ViewBindings.findChildViewById(rootView, id);
      if (whatIsIt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewAuthorSayEditBottomBinding((LinearLayout) rootView, delete, whatIsIt);
    }
    // Converts the failed id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
