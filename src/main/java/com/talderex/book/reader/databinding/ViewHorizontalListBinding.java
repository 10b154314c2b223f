/*
 * View binding whose layout is inflated straight into a caller's parent, so the parent itself
 * becomes the root. It holds the empty hint text, the item LinearLayout and the
 * HorizontalScrollView, all looked up under that root by bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewHorizontalListBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the layout was inflated into or bind was
   * given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final LinearLayout itemList;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ViewHorizontalListBinding(@NonNull View rootView, @NonNull TextView emptyHint,
      @NonNull LinearLayout itemList, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.itemList = itemList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parameter is only annotated; a null parent throws here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent. bind therefore searches
    // parent for the children rather than a separate root.
    inflater.inflate(R.layout.view_horizontal_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty_hint, item_list, scroll_view, and the first one absent is
    // reported.
    missingId: {
      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.item_list;
      LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No cast is needed, because any View can be the root here.
      return new ViewHorizontalListBinding(rootView, emptyHint, itemList, scrollView);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
