/*
 * Binds the author count, right arrow and writing text views of the card_writing_widget layout
 * under a ConstraintLayout root. The inflate overloads create the view and call bind, and bind
 * alone can wrap an existing view. bind searches for each child in turn and throws a
 * NullPointerException naming the first missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class CardWritingWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorCount;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView writingText;

  private CardWritingWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorCount, @NonNull ImageView rightArrow,
      @NonNull TextView writingText) {
    this.rootView = rootView;
    this.authorCount = authorCount;
    this.rightArrow = rightArrow;
    this.writingText = writingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWritingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, which yields a detached view
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWritingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView runs only when attachToParent is true, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_writing_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWritingWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: author_count, right_arrow, writing_text. A miss breaks out with
    // id still set to that view's ID. For example, a missing right_arrow produces an error naming
    // right_arrow, and writing_text is not searched for.
    missingId: {
      id = R.id.author_count;
      TextView authorCount = ViewBindings.findChildViewById(rootView, id);
      if (authorCount == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.writing_text;
      TextView writingText = ViewBindings.findChildViewById(rootView, id);
      if (writingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new CardWritingWidgetBinding((ConstraintLayout) rootView, authorCount, rightArrow,
          writingText);
    }
    // Resolves the ID of the missing view to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
