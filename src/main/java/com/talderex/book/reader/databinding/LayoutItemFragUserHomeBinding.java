/*
 * Holds typed references to the views of a user home list item: a filter view, an
 * endless-scrolling list, a loading animation, an empty-state frame with its image and text, and a
 * privacy hint. Both inflate overloads inflate the same layout resource and pass the root to bind,
 * which resolves the seven children by ID in declaration order. Any absent child aborts binding
 * with a NullPointerException naming that ID, so a returned binding has no null fields. The root
 * must be a ConstraintLayout because bind casts it to one before calling the private constructor.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.EndlessRecyclerView;
import com.talderex.book.reader.view.UserHomeFilterView;
import com.talderex.book.reader.view.loading.LoadingLottieView;
import com.talderex.book.reader.widget.TextView;

public final class LayoutItemFragUserHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyHint;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final UserHomeFilterView filterViewList;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final EndlessRecyclerView list;

  @NonNull
  public final LoadingLottieView loadingLottieView;

  @NonNull
  public final TextView privacyHintForMe;

  private LayoutItemFragUserHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyHint, @NonNull TextView emptyText,
      @NonNull UserHomeFilterView filterViewList, @NonNull ImageView ivEmpty,
      @NonNull EndlessRecyclerView list, @NonNull LoadingLottieView loadingLottieView,
      @NonNull TextView privacyHintForMe) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.emptyText = emptyText;
    this.filterViewList = filterViewList;
    this.ivEmpty = ivEmpty;
    this.list = list;
    this.loadingLottieView = loadingLottieView;
    this.privacyHintForMe = privacyHintForMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent, so the caller must add getRoot() to a container before it can
   * be shown.
   */
  @NonNull
  public static LayoutItemFragUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFragUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is sized for the
    // parent and then added exactly once by addView. A null parent together with attachToParent
    // true fails at that addView call.
    View root = inflater.inflate(R.layout.layout_item_frag_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFragUserHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id left at the ID just tried; only reaching
    // the end of the block returns a binding.
    missingId: {
      id = R.id.empty_hint;
      // findChildViewById searches below the root, so these views need not be direct children of
      // it.
      FrameLayout emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filter_view_list;
      UserHomeFilterView filterViewList = ViewBindings.findChildViewById(rootView, id);
      if (filterViewList == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      EndlessRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_lottie_view;
      LoadingLottieView loadingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieView == null) {
        break missingId;
      }

      id = R.id.privacy_hint_for_me;
      TextView privacyHintForMe = ViewBindings.findChildViewById(rootView, id);
      if (privacyHintForMe == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout, and it is reached only after all seven lookups succeed.
      return new LayoutItemFragUserHomeBinding((ConstraintLayout) rootView, emptyHint, emptyText,
          filterViewList, ivEmpty, list, loadingLottieView, privacyHintForMe);
    }
    // Example: if empty_hint, empty_text and filter_view_list are found but iv_empty is not, id
    // still equals R.id.iv_empty and the message ends with id/iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
