/*
 * Binds a layout whose root view is itself a RecyclerView and exposes it both as the root and as
 * fanfictionOriginalWorksList. inflate always inflates without attaching and adds the root to the
 * parent only when asked. bind casts the given view instead of searching its children.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;

/**
 * A view binding for view_profile_fanfiction_original_works.xml.
 */
public final class ViewProfileFanfictionOriginalWorksBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fanfictionOriginalWorksList;

  private ViewProfileFanfictionOriginalWorksBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fanfictionOriginalWorksList) {
    this.rootView = rootView;
    this.fanfictionOriginalWorksList = fanfictionOriginalWorksList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileFanfictionOriginalWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileFanfictionOriginalWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching yet; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.view_profile_fanfiction_original_works, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileFanfictionOriginalWorksBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RecyclerView; otherwise rootView and
    // fanfictionOriginalWorksList reference the same object.
    RecyclerView fanfictionOriginalWorksList = (RecyclerView) rootView;

    return new ViewProfileFanfictionOriginalWorksBinding((RecyclerView) rootView,
        fanfictionOriginalWorksList);
  }
}
