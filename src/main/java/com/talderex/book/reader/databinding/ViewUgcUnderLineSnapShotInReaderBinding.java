/*
 * Holds the in-reader underline layout, shaped like the plain underline snapshot: a LinearLayout
 * root with a content ParagraphView and an illus ImageView. The one-argument inflate passes a null
 * parent and no attachment; every path ends in bind, which fails on the first id it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public final class ViewUgcUnderLineSnapShotInReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParagraphView content;

  @NonNull
  public final ImageView illus;

  private ViewUgcUnderLineSnapShotInReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ParagraphView content, @NonNull ImageView illus) {
    this.rootView = rootView;
    this.content = content;
    this.illus = illus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUgcUnderLineSnapShotInReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcUnderLineSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ugc_under_line_snap_shot_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcUnderLineSnapShotInReaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here for the message.
    int id;
    missingId: {
      id = R.id.content;
      ParagraphView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.illus;
      ImageView illus = ViewBindings.findChildViewById(rootView, id);
      if (illus == null) {
        break missingId;
      }

      return new ViewUgcUnderLineSnapShotInReaderBinding((LinearLayout) rootView, content, illus);
    }
    // For example, a missing content breaks before illus is searched, and the message names
    // content's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
