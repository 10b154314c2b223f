/*
 * Binds an item layout rooted at a FrameLayout that holds a RoundedFrameLayout container, a text
 * view from the app's widget package, and a HotTag. Inflation always goes through bind, which
 * resolves container, string_item and tag in that order. bind throws naming the first one not
 * found, and builds the holder with the cast root only when all three exist.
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
import com.talderex.book.reader.view.RoundedFrameLayout;
import com.talderex.book.reader.widget.HotTag;
import com.talderex.book.reader.widget.TextView;

public final class ViewKindHotWordsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView stringItem;

  @NonNull
  public final HotTag tag;

  private ViewKindHotWordsItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedFrameLayout container, @NonNull TextView stringItem, @NonNull HotTag tag) {
    this.rootView = rootView;
    this.container = container;
    this.stringItem = stringItem;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKindHotWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKindHotWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters but is not attached to here; attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.view_kind_hot_words_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKindHotWordsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // Breaking out of the block skips the constructor call and reaches the throw with id set to
    // the failed lookup. A root lacking string_item, for example, reports string_item whether or
    // not tag is present.
    missingId: {
      id = R.id.container;
      RoundedFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.string_item;
      TextView stringItem = ViewBindings.findChildViewById(rootView, id);
      if (stringItem == null) {
        break missingId;
      }

      id = R.id.tag;
      HotTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ViewKindHotWordsItemBinding((FrameLayout) rootView, container, stringItem, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
