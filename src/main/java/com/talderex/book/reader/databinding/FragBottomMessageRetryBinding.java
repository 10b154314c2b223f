/*
 * Binds the frag_bottom_message_retry layout, whose root is a LinearLayout holding three TextViews
 * under the ids close, delete and retry. The inflate overloads create the view tree and pass it to
 * bind, which either returns an instance with all three views non-null or throws naming the first
 * missing id.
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

public final class FragBottomMessageRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView retry;

  private FragBottomMessageRetryBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView delete, @NonNull TextView retry) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomMessageRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomMessageRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attachToRoot false keeps root as the inflated layout
    // rather than parent; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_bottom_message_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomMessageRetryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run close, delete, retry; if several are missing, only the first in this order is
      // reported.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragBottomMessageRetryBinding((LinearLayout) rootView, close, delete, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
