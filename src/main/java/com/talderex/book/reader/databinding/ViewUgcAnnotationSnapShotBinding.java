/*
 * Inflates or wraps a LinearLayout-rooted layout and exposes its content TextView and quote
 * ParagraphView as final fields. Both inflate overloads end in bind, which looks up each child by
 * id in order and builds the holder only when all of them are found.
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

public final class ViewUgcAnnotationSnapShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ParagraphView quote;

  private ViewUgcAnnotationSnapShotBinding(@NonNull LinearLayout rootView,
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
  public static ViewUgcAnnotationSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcAnnotationSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ugc_annotation_snap_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcAnnotationSnapShotBinding bind(@NonNull View rootView) {
    // id tracks the last id looked up, so a break leaves it naming the missing view.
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

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ViewUgcAnnotationSnapShotBinding((LinearLayout) rootView, content, quote);
    }
    // For example, content found but quote absent gives a message ending in the quote id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
