/*
 * Binds a timestamp row whose LinearLayout root contains a TextView. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, and pass the new root to bind.
 * bind finds the text view and exposes the root a second time as timestampContainer.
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

public final class ViewIndexTimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final LinearLayout timestampContainer;

  private ViewIndexTimestampBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull LinearLayout timestampContainer) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.timestampContainer = timestampContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached; attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_index_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexTimestampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The container is the root itself cast to LinearLayout, so a root of another type fails
      // here with ClassCastException rather than with the missing-ID exception.
      LinearLayout timestampContainer = (LinearLayout) rootView;

      return new ViewIndexTimestampBinding((LinearLayout) rootView, timestamp, timestampContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
