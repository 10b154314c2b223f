/*
 * Binds the popup_window layout, whose root must be a CorneredBorderLayout containing a
 * RecyclerView with ID list. The single-argument inflate delegates to the three-argument form with
 * no parent, which inflates the layout and passes its root to bind. bind exposes that root twice,
 * through getRoot() and as popupContainer, and throws a NullPointerException naming the ID if list
 * is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CorneredBorderLayout;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final CorneredBorderLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CorneredBorderLayout popupContainer;

  private PopupWindowBinding(@NonNull CorneredBorderLayout rootView, @NonNull RecyclerView list,
      @NonNull CorneredBorderLayout popupContainer) {
    this.rootView = rootView;
    this.list = list;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public CorneredBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params;
    // attaching is done by addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // popupContainer is the root itself, not a child lookup. If the layout root is any other
      // class, this cast throws ClassCastException.
      CorneredBorderLayout popupContainer = (CorneredBorderLayout) rootView;

      return new PopupWindowBinding((CorneredBorderLayout) rootView, list, popupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
