/*
 * Binds the card_editor_strongly_rec_list_view layout, a FrameLayout root holding a background
 * LinearLayout, a background image and a WidgetRecyclerView. bind resolves bg, bg_image and the
 * list in that order through a labeled block and breaks to a single throw on the first id it
 * cannot find. Only when all three are found does it build the holder.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.home.WidgetRecyclerView;

public final class CardEditorStronglyRecListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final WidgetRecyclerView list;

  private CardEditorStronglyRecListViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bg, @NonNull ImageView bgImage, @NonNull WidgetRecyclerView list) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgImage = bgImage;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEditorStronglyRecListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEditorStronglyRecListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_editor_strongly_rec_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEditorStronglyRecListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById casts to the declared type, so the bg view in the layout must be a
      // LinearLayout. A view of another type throws ClassCastException here, not the missing-view
      // NullPointerException.
      LinearLayout bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        id = R.id.bg;
        break missingId;
      }

      ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bg_image);
      if (bgImage == null) {
        id = R.id.bg_image;
        break missingId;
      }

      // The list is under the platform id android.R.id.list, so if it is missing, the message
      // names it in the android package rather than the app's.
      WidgetRecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        id = android.R.id.list;
        break missingId;
      }

      // The root cast assumes the layout root is a FrameLayout.
      return new CardEditorStronglyRecListViewBinding((FrameLayout) rootView, bg, bgImage, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
