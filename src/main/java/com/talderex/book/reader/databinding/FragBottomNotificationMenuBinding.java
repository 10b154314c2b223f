/*
 * Binds the frag_bottom_notification_menu layout: a RoundedLinearLayout root with a ButtonWhite90
 * under close and two ButtonBlue90 views under mark_all and setting. The inflate overloads create
 * the tree and delegate to bind, which resolves the three ids in that order and returns an
 * instance or throws naming the first id it did not find.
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
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.ButtonWhite90;

public final class FragBottomNotificationMenuBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ButtonWhite90 close;

  @NonNull
  public final ButtonBlue90 markAll;

  @NonNull
  public final ButtonBlue90 setting;

  /**
   * markAll and setting share a type, so swapping them here or in bind would compile and quietly
   * route each field to the other button.
   */
  private FragBottomNotificationMenuBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ButtonWhite90 close, @NonNull ButtonBlue90 markAll, @NonNull ButtonBlue90 setting) {
    this.rootView = rootView;
    this.close = close;
    this.markAll = markAll;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBottomNotificationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBottomNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_bottom_notification_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBottomNotificationMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // The close id also appears in FragBottomMessageRetryBinding, but the search only looks
      // beneath this rootView, so only this layout's close view is matched.
      ButtonWhite90 close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mark_all;
      ButtonBlue90 markAll = ViewBindings.findChildViewById(rootView, id);
      if (markAll == null) {
        break missingId;
      }

      id = R.id.setting;
      ButtonBlue90 setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      return new FragBottomNotificationMenuBinding((RoundedLinearLayout) rootView, close, markAll,
          setting);
    }
    // A missing mark_all, for example, is reported by its package:id/mark_all resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
