/*
 * Builds the same view holder shape as the plain annotation snapshot, but from the in-reader
 * layout: a LinearLayout root with a content TextView and a quote ParagraphView. inflate delegates
 * to bind, which resolves the children by id in order and returns a holder only once every one of
 * them is present.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;
import com.talderex.book.reader.widget.TextView;

public final class ViewUgcAnnotationSnapShotInReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ParagraphView quote;

  private ViewUgcAnnotationSnapShotInReaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ParagraphView quote) {
    this.rootView = rootView;
    this.content = content;
    this.quote = quote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUgcAnnotationSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcAnnotationSnapShotInReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params without adding the
    // view; the explicit addView below does the adding, and needs parent non-null.
    View root = inflater.inflate(R.layout.view_ugc_annotation_snap_shot_in_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcAnnotationSnapShotInReaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it is the first id not found.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.quote;
      ParagraphView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ViewUgcAnnotationSnapShotInReaderBinding((LinearLayout) rootView, content, quote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
