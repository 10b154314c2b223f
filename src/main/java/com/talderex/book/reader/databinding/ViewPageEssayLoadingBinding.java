/*
 * Wraps a loading layout and its one required text view. inflate builds the view tree from the
 * layout and then calls bind, which looks up the text child by id and builds the holder; if the
 * child is absent, bind throws with the resource name of the missing id.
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

public final class ViewPageEssayLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView readerLoading;

  private ViewPageEssayLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView readerLoading) {
    this.rootView = rootView;
    this.readerLoading = readerLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageEssayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageEssayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and adding the
    // view afterwards keeps bind working on the finished tree; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_page_essay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageEssayLoadingBinding bind(@NonNull View rootView) {
    // Falls through to the exception below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.reader_loading;
      TextView readerLoading = ViewBindings.findChildViewById(rootView, id);
      if (readerLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewPageEssayLoadingBinding((ConstraintLayout) rootView, readerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
