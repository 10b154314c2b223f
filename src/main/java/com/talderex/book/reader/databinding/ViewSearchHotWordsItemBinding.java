/*
 * Binds the hot-word item layout, a FrameLayout root with a custom TextView string_item and a
 * HotTag tag, both required; both inflate overloads end in bind, so they share its checks.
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
import com.talderex.book.reader.widget.HotTag;
import com.talderex.book.reader.widget.TextView;

public final class ViewSearchHotWordsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stringItem;

  @NonNull
  public final HotTag tag;

  private ViewSearchHotWordsItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stringItem, @NonNull HotTag tag) {
    this.rootView = rootView;
    this.stringItem = stringItem;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHotWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHotWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent then adds the view to parent, which must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_search_hot_words_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHotWordsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, each first setting id, so the first missing child decides the error.
      id = R.id.string_item;
      TextView stringItem = ViewBindings.findChildViewById(rootView, id);
      if (stringItem == null) {
        break missingId;
      }

      // Example: if string_item exists but tag does not, the break happens here with id equal to
      // R.id.tag and the message names tag.
      id = R.id.tag;
      HotTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; stringItem and tag are passed in the constructor's order.
      return new ViewSearchHotWordsItemBinding((FrameLayout) rootView, stringItem, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
