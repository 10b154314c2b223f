/*
 * Holds direct references to the lazy card's root RoundedConstraintLayout and its
 * ShimmerFrameLayout loading view. inflate always inflates without attaching and then adds the
 * root to parent itself if asked. bind looks up the loading view by id and fails fast when it is
 * absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemLazyCardViewBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  private ItemLazyCardViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ShimmerFrameLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLazyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLazyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately keeps the parent's layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_lazy_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLazyCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootView must itself be a RoundedConstraintLayout, or this cast throws ClassCastException.
      return new ItemLazyCardViewBinding((RoundedConstraintLayout) rootView, loadingView);
    }
    // Reached only through the break; the message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
