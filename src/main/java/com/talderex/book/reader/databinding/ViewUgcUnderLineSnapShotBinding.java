/*
 * Inflates or wraps a LinearLayout-rooted underline snapshot layout and exposes a content
 * ParagraphView and an illus ImageView. bind resolves content then illus by id and throws on the
 * first missing one, so a returned holder has both fields non-null.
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

public final class ViewUgcUnderLineSnapShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParagraphView content;

  @NonNull
  public final ImageView illus;

  private ViewUgcUnderLineSnapShotBinding(@NonNull LinearLayout rootView,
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
  public static ViewUgcUnderLineSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUgcUnderLineSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the view is added below only on request, and only a non-null
    // parent can take it.
    View root = inflater.inflate(R.layout.view_ugc_under_line_snap_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUgcUnderLineSnapShotBinding bind(@NonNull View rootView) {
    // Tracks the id last searched, so the exception after a break names the absent view.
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

      // The cast needs a LinearLayout root; with another root type it throws ClassCastException.
      return new ViewUgcUnderLineSnapShotBinding((LinearLayout) rootView, content, illus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. a layout with content but no illus throws with illus's full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
