/*
 * Binds the search-history item layout, a RoundedFrameLayout root with one custom TextView child,
 * string_item, which must exist for binding to succeed.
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
import com.talderex.book.reader.view.RoundedFrameLayout;
import com.talderex.book.reader.widget.TextView;

public final class ViewSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final TextView stringItem;

  private ViewSearchHistoryItemBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull TextView stringItem) {
    this.rootView = rootView;
    this.stringItem = stringItem;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true the view is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.string_item;
      // findChildViewById searches below rootView; a null result jumps out of the labeled block
      // with id still set to string_item.
      TextView stringItem = ViewBindings.findChildViewById(rootView, id);
      if (stringItem == null) {
        break missingId;
      }

      // Only reached on success; the cast requires the layout root to be a RoundedFrameLayout.
      return new ViewSearchHistoryItemBinding((RoundedFrameLayout) rootView, stringItem);
    }
    // Builds the error from the resource name of the id that failed rather than from its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
