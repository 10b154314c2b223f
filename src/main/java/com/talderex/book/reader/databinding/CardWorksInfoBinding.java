/*
 * Holds direct references to the six child views of the card_works_info layout, whose root is a
 * LinearLayout. Callers get an instance either by inflating the layout through one of the two
 * inflate overloads or by handing an already inflated view to bind. Both paths end in bind, which
 * looks up every child once and throws if any is absent. The fields are final, so each reference
 * stays fixed for the life of the binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ParagraphView;

public final class CardWorksInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ParagraphView abstractText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingInfo;

  @NonNull
  public final TextView worksInfo;

  @NonNull
  public final TextView worksSubTitle;

  @NonNull
  public final TextView worksTitle;

  private CardWorksInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ParagraphView abstractText, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingInfo, @NonNull TextView worksInfo, @NonNull TextView worksSubTitle,
      @NonNull TextView worksTitle) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.worksInfo = worksInfo;
    this.worksSubTitle = worksSubTitle;
    this.worksTitle = worksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received and cast, so the root type declared here must agree
    // with the cast in bind.
    return rootView;
  }

  @NonNull
  public static CardWorksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are generated for the root, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving attachment to the next step. A true attachToParent with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_works_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorksInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the view
    // that was not found. For example, if rating_info is absent, abstract_text and rating_bar have
    // already been found, the break happens at the third lookup, and id equals R.id.rating_info.
    missingId: {
      id = R.id.abstract_text;
      ParagraphView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_info;
      TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.works_info;
      TextView worksInfo = ViewBindings.findChildViewById(rootView, id);
      if (worksInfo == null) {
        break missingId;
      }

      id = R.id.works_sub_title;
      TextView worksSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksSubTitle == null) {
        break missingId;
      }

      id = R.id.works_title;
      TextView worksTitle = ViewBindings.findChildViewById(rootView, id);
      if (worksTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all six children are present.
      return new CardWorksInfoBinding((LinearLayout) rootView, abstractText, ratingBar, ratingInfo,
          worksInfo, worksSubTitle, worksTitle);
    }
    // Reached only through a break. It converts the failing ID into its full resource name so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
