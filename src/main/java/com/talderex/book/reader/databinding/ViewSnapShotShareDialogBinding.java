/*
 * Finds a ShareTargetSelectorView and a FrameLayout inside the view_snap_shot_share_dialog layout,
 * whose root is a FrameLayout, and keeps them with the root. inflate builds the view tree and
 * hands it to bind, which checks both children before the private constructor stores them.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ShareTargetSelectorView;

public final class ViewSnapShotShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShareTargetSelectorView shareSelector;

  @NonNull
  public final FrameLayout snapshotContainer;

  private ViewSnapShotShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShareTargetSelectorView shareSelector, @NonNull FrameLayout snapshotContainer) {
    this.rootView = rootView;
    this.shareSelector = shareSelector;
    this.snapshotContainer = snapshotContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnapShotShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnapShotShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and the root is added afterwards, so passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_snap_shot_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnapShotShareDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run share_selector, then snapshot_container. A missing view breaks out with id still
    // holding its id, which getResourceName turns into the name shown in the NullPointerException.
    missingId: {
      id = R.id.share_selector;
      ShareTargetSelectorView shareSelector = ViewBindings.findChildViewById(rootView, id);
      if (shareSelector == null) {
        break missingId;
      }

      id = R.id.snapshot_container;
      FrameLayout snapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapshotContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when both children are
      // found.
      return new ViewSnapShotShareDialogBinding((FrameLayout) rootView, shareSelector,
          snapshotContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
