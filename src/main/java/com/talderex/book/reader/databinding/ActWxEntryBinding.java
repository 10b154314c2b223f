/*
 * Wraps the act_wx_entry view tree, whose FrameLayout root is the only view exposed, and no
 * children are looked up. inflate builds the tree, optionally attaches it, and passes it to bind,
 * which only checks for null and casts.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

public final class ActWxEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActWxEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_wx_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWxEntryBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView for a null argument, instead of
    // letting the cast pass null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActWxEntryBinding((FrameLayout) rootView);
  }
}
