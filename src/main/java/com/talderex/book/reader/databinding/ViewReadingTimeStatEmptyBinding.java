/*
 * Holds the views of view_reading_time_stat_empty, a ConstraintLayout with two buttons and a
 * title. inflate builds the view tree and hands it to bind, which looks up each child by id and
 * throws on the first one it cannot find. The holder only stores references, so there is no state
 * to keep in sync.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewReadingTimeStatEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToMine;

  @NonNull
  public final Button btnToOriginal;

  @NonNull
  public final TextView title;

  private ViewReadingTimeStatEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToMine, @NonNull Button btnToOriginal, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnToMine = btnToMine;
    this.btnToOriginal = btnToOriginal;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadingTimeStatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingTimeStatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout parameters
    // and attaching happens below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_reading_time_stat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadingTimeStatEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_to_mine;
      // Lookups run in the order btn_to_mine, btn_to_original, title. A found view of the wrong
      // type fails the assignment with ClassCastException instead of reaching the missing-id path.
      Button btnToMine = ViewBindings.findChildViewById(rootView, id);
      if (btnToMine == null) {
        break missingId;
      }

      id = R.id.btn_to_original;
      Button btnToOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnToOriginal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; getRoot returns this same
      // object.
      return new ViewReadingTimeStatEmptyBinding((ConstraintLayout) rootView, btnToMine,
          btnToOriginal, title);
    }
    // getResourceName turns the int id into its full name, of the form package:id/btn_to_mine, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
