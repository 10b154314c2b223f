/*
 * Binds the volume-handle layout, whose only required child is a LimitEditText looked up by id
 * under a LinearLayout root. The inflate overloads create the view tree and hand it to bind, which
 * returns a binding holding both views or throws with the name of the missing id.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.LimitEditText;

public final class FragVolumeHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LimitEditText etLimit;

  private FragVolumeHandleBinding(@NonNull LinearLayout rootView, @NonNull LimitEditText etLimit) {
    this.rootView = rootView;
    this.etLimit = etLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVolumeHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVolumeHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies the root's layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.frag_volume_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVolumeHandleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block still works the same way: a null result jumps to the
    // throw with id still set to R.id.et_limit.
    missingId: {
      id = R.id.et_limit;
      LimitEditText etLimit = ViewBindings.findChildViewById(rootView, id);
      if (etLimit == null) {
        break missingId;
      }

      return new FragVolumeHandleBinding((LinearLayout) rootView, etLimit);
    }
    // Resolving the id to its resource name makes the exception message identify the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
