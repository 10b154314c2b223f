/*
 * View binding for view_icon_text_round_corner_label that inflates into a given parent, which then
 * serves as the root. It holds two TextViews, the rating star and the rating text.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewIconTextRoundCornerLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ratingStar;

  @NonNull
  public final TextView ratingText;

  private ViewIconTextRoundCornerLabelBinding(@NonNull View rootView,
      @NonNull TextView ratingStar, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.ratingStar = ratingStar;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconTextRoundCornerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws before inflation, since the annotation alone doesn't stop one being
    // passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The contents go into parent, so parent is what bind receives and what getRoot later returns.
    inflater.inflate(R.layout.view_icon_text_round_corner_label, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIconTextRoundCornerLabelBinding bind(@NonNull View rootView) {
    int id;
    // rating_star is looked up first; if it is absent, the error names it even when rating_text is
    // also missing.
    missingId: {
      id = R.id.rating_star;
      TextView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The root stays the parent View, and no type cast is made.
      return new ViewIconTextRoundCornerLabelBinding(rootView, ratingStar, ratingText);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
