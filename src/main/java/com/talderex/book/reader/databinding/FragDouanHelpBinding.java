/*
 * View binding for frag_douan_help: a ConstraintLayout root with a Guideline, an info text and an
 * OverlayToolbar. inflate always inflates without attaching, attaches to the parent only on
 * request, and delegates to bind. bind looks up guide_line, info and toolbar in that order and
 * throws a NullPointerException naming the first absent one. As a result, every returned holder
 * has all three fields set.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.widget.TextView;

public final class FragDouanHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up like any other child, so the layout must contain guide_line or bind
   * fails.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView info;

  @NonNull
  public final OverlayToolbar toolbar;

  private FragDouanHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull TextView info, @NonNull OverlayToolbar toolbar) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.info = info;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDouanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDouanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_douan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDouanHelpBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // If guide_line is missing, the block ends at its first check with id equal to
    // R.id.guide_line, and info and toolbar are not searched.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragDouanHelpBinding((ConstraintLayout) rootView, guideLine, info, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
