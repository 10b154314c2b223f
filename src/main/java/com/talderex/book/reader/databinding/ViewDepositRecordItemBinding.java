/*
 * Binds the view_deposit_record_item layout, a RelativeLayout with two platform text views, count
 * and time. inflate builds the tree and passes its root to bind. bind checks count and then time,
 * and builds the binding only when both exist.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewDepositRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView time;

  private ViewDepositRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.count = count;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_deposit_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositRecordItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.count;
      // Looked up first, so it is the id reported when both views are absent.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after both
      // lookups have passed.
      return new ViewDepositRecordItemBinding((RelativeLayout) rootView, count, time);
    }
    // Example: if count is found but time is not, id holds R.id.time and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
